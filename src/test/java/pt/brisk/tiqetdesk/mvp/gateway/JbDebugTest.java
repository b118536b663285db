package pt.brisk.tiqetdesk.mvp.gateway;

import androidx.viewpager.widget.ViewPager;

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
        System.out.println("JB gw=" + a.mViewModel.safeActiveGateway() + " item=" + ((ViewPager) desk.view("pager")).getCurrentItem());
        desk.command("swipe pager");
        System.out.println("JB gw=" + a.mViewModel.safeActiveGateway() + " item=" + ((ViewPager) desk.view("pager")).getCurrentItem() + " sx=" + desk.view("pager").getScrollX() + " w=" + desk.view("pager").getWidth());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("JB sx=" + desk.view("pager").getScrollX());
        desk.command("swipe pager");
        System.out.println("JB gw=" + a.mViewModel.safeActiveGateway() + " item=" + ((ViewPager) desk.view("pager")).getCurrentItem());
        desk.command("nfc 04A1B2C3");
        desk.command("wait");
        System.out.println("JB " + desk.screen());
        desk.stop();
    }
}
