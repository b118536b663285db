package pt.brisk.tiqetdesk.mvp.gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.example.Desk;

@RunWith(RobolectricTestRunner.class)
public class JbDebugTest {
    @Test
    public void debug() throws Exception {
        Desk desk = new Desk().launch();
        desk.command("type etPin 1111"); desk.command("click bLogin"); desk.command("wait");
        GatewayActivity a = (GatewayActivity) desk.current();
        desk.command("swipe pager");
        android.view.View et = desk.view("etInput");
        System.out.println("JB canL=" + et.canScrollHorizontally(-1) + " canR=" + et.canScrollHorizontally(1) + " w=" + et.getWidth() + " top=" + et.getTop() + " h=" + desk.view("pager").getHeight());
        desk.stop();
    }
}
