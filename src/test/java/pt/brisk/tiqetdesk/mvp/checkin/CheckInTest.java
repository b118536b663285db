/*
 * Tests the check-in screen two ways. It is reached from the gateway by typing reads after the PIN
 * 1111 login in logIn, and it is also launched directly with a hand-built Client. The gateway test
 * checks the banner's colour and text after each answer. The direct test checks which buttons show
 * and when the screen closes with a result.
 */
package pt.brisk.tiqetdesk.mvp.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.utils.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    private Desk desk;

    @Before
    public void logIn() throws Exception {
        desk = new Desk().launch();
        desk.command("type etPin 1111");
        desk.command("click bLogin");
        desk.command("wait");
    }

    @After
    public void tearDown() {
        desk.stop();
    }

    @Test
    public void checksOutAndInFromTheGateway() throws Exception {
        // Swiping the pager moves to the page that holds the etInput field.
        desk.command("swipe pager");
        desk.command("type etInput 1000002\\n");
        desk.command("wait");
        desk.command("click bOut");
        desk.command("wait");
        assertTrue(desk.current() instanceof GatewayActivity);
        // The banner is posted after a delay, so the main looper is run 100 ms ahead before it is
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View banner = desk.view("rlMessageContainer");
        // Success shows as the banner's background colour, read from its ColorDrawable.
        assertEquals(ContextCompat.getColor(banner.getContext(), R.color.success),
                ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals("Bruno Costa checked out", ((TextView) desk.view("tvMessage")).getText().toString());

        // Back on the gateway, a second read reaches the check-in screen and this time is checked
        // in.
        desk.command("type etInput 1000001\\n");
        desk.command("wait");
        assertEquals("Ana Silva", ((TextView) desk.view("tvName")).getText().toString());
        desk.command("click bIn");
        desk.command("wait");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Ana Silva checked in", ((TextView) desk.view("tvMessage")).getText().toString());
    }

    /** Out only for access "out"; a failed request keeps the screen for another tap; an answer is the result. */
    @Test
    public void outButtonFollowsAccessAndOnlyAnAnswerClosesTheScreen() throws Exception {
        // Only these fields are set; access "in" is what hides the out button.
        Client client = new Client();
        client.setName("Ana Silva");
        client.setAccess("in");
        client.setRead("1000001");
        // This launch still follows logIn, so a login has happened before the screen opens.
        desk.launch(new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class).putExtra("client", client));
        Activity screen = desk.current();
        assertEquals(View.GONE, screen.findViewById(R.id.bOut).getVisibility());

        // An unknown token makes the request fail; the screen must neither finish nor leave the
        // loading view shown.
        AccountManager.getInstance().saveToken("unknown-staff");
        desk.command("click bIn");
        desk.command("wait");
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.vLoading).getVisibility());

        // With a known token, tapping again on the same screen instance must now succeed.
        AccountManager.getInstance().saveToken("staff-checkin-1");
        desk.command("click bIn");
        desk.command("wait");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The answer comes back as a parcelable "response" extra on the result intent.
        DefaultResponse response = shadowOf(screen).getResultIntent().getParcelableExtra("response");
        assertTrue(response.isOk());
        assertEquals("Ana Silva checked in", response.getMessage());

        // The same client with access "out" and a fresh launch must show the out button.
        client.setAccess("out");
        desk.launch(new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class).putExtra("client", client));
        assertEquals(View.VISIBLE, desk.current().findViewById(R.id.bOut).getVisibility());
    }
}
