/*
 * Logs in with PIN 4444 through Desk's text commands, then swaps wristbands and checks the banner
 * the guest list shows after each swap. Scanning 1000001 opens WristbandActivity and the next scan
 * names the new read. A second swap, typed on the pager page, is refused because the read is
 * taken. The last part shows that an account with an emptied wristband gateway still opens the
 * swap screen. banner() must be called while GuestlistActivity is current; it goes back, lets the
 * main looper run, then checks the banner's colour and returns its text.
 */
package pt.brisk.tiqetdesk.mvp.wristband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.Me;
import pt.brisk.tiqetdesk.mvp.guestlist.GuestlistActivity;
import pt.brisk.tiqetdesk.utils.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class WristbandTest {

    private Desk desk;

    @After
    public void tearDown() {
        // The Desk is created inside the test rather than in a @Before, and is stopped here after
        // each test.
        desk.stop();
    }

    /** Back on the gateway (under the guest list, its only gateway being 4): the swap's answer. */
    private String banner(int color) throws Exception {
        assertTrue(desk.current() instanceof GuestlistActivity);
        desk.command("back");
        // Advances Robolectric's main looper by 100 ms and runs the tasks due in that time, so
        // work queued by going back has run before the banner is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View banner = desk.view("rlMessageContainer");
        // The banner background must be a ColorDrawable, or the cast throws. Its colour int is
        // compared with the resource colour resolved through the banner's own context.
        assertEquals(ContextCompat.getColor(banner.getContext(), color), ((ColorDrawable) banner.getBackground()).getColor());
        return ((TextView) desk.view("tvMessage")).getText().toString();
    }

    @Test
    public void swapsToAFreeReadAndRefusesOneInUse() throws Exception {
        desk = new Desk().launch();
        desk.command("type etPin 4444");
        desk.command("click bLogin");
        desk.command("wait");
        desk.command("scan 1000001");
        desk.command("wait");
        assertTrue(desk.current() instanceof WristbandActivity);
        desk.command("scan 2000001");
        desk.command("wait");
        // The expected text has the shape Backend's wristband.php answer builds: the client's
        // name, then "moved from" the old read "to wristband" the new one.
        assertEquals("Ana Silva moved from 1000001 to wristband 2000001", banner(R.color.success));

        // After the swap above, 2000001 is the moved client's read, so it is the read being
        // swapped now. The new read 1000002 is typed on the pager's next page instead of scanned.
        desk.command("scan 2000001");
        desk.command("wait");
        desk.command("swipe pager");
        desk.command("type etInput 1000002\\n");
        desk.command("wait");
        // Backend refuses a swap whose new read already belongs to a client, and the banner turns
        // to the error colour.
        assertEquals("Wristband 1000002 is already in use", banner(R.color.error));

        // Swap gateways that hold no number leave the swap screen without pages, but it opens.
        Me me = AccountManager.getInstance().getActiveAccount();
        me.setWristbandGateway("");
        // The changed account is stored again as the active one before the next scan.
        AccountManager.getInstance().setActiveAccount(me);
        desk.command("scan 1000003");
        desk.command("wait");
        assertTrue(desk.current() instanceof WristbandActivity);
    }
}
