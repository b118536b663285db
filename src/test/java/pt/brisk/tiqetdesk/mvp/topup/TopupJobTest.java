package pt.brisk.tiqetdesk.mvp.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.api.CapturePaymentRequest;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.network.Api2;
import pt.brisk.tiqetdesk.network.ApiManager;

/** Jobs 7 and 8: a top-up desk (PIN 3333) tops up client 1000001 (balance 25) in cash and by card. */
@RunWith(RobolectricTestRunner.class)
public class TopupJobTest {

    private Desk desk;

    @Before
    public void setUp() throws Exception {
        desk = new Desk().launch();
        run("type etPin 3333", "click bLogin", "wait");
    }

    @After
    public void tearDown() {
        desk.stop();
    }

    private void run(String... commands) throws Exception {
        for (String command : commands) {
            desk.command(command);
        }
    }

    private void read(String code) throws Exception {
        run("swipe pager", "type etInput " + code + "\\n", "wait");
        assertTrue(desk.current() instanceof NewTopupActivity);
    }

    /** Back on the gateway, the banner (shown 50 ms after the result) is green with this text. */
    private void assertGreenBanner(String message) {
        assertTrue(desk.current() instanceof GatewayActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(message, ((TextView) desk.view("tvMessage")).getText().toString());
        assertEquals(desk.current().getColor(R.color.success),
                ((ColorDrawable) desk.view("rlMessageContainer").getBackground()).getColor());
    }

    @Test
    public void cashTopup() throws Exception {
        read("1000001");
        // An empty amount does not go on to the detail screen
        run("click bCheckout");
        assertFalse(desk.screen().contains("bCash"));
        run("click button1", "click button2", "click bCheckout", "type etTaxName Ana Lda",
                "type etTaxNumber 123456789", "click bCash", "wait");
        assertGreenBanner("Top-up of 12.00 € done. New balance: 37.00 €");
    }

    @Test
    public void cardTopup() throws Exception {
        read("1000001");
        assertTrue(desk.screen().contains("name: SIMULATED-0001"));
        run("item tpas 0");
        assertFalse(desk.screen().contains("SIMULATED-0001"));
        run("click button7", "click bInsertDecimal", "click button5", "click bCheckout");

        // A capture the backend refuses (this intent was captured already) ends the attempt
        ApiManager.getInstance().retro2.create(Api2.class)
                .capturePayment(new CapturePaymentRequest("pi_done")).blockingFirst();
        TopupViewModel viewModel = ((NewTopupActivity) desk.current()).viewModel;
        viewModel.setPaying(true);
        viewModel.capturePayment("pi_done");
        run("wait");
        assertTrue(desk.screen().contains("alertTitle: " + desk.current().getString(R.string.tpa_payment_error)));

        // Checkout can be tried again: the reader pays, the backend captures, the top-up is posted
        run("click button1", "click bTPA", "wait");
        assertGreenBanner("Top-up of 7.50 € done. New balance: 32.50 €");
        run("type etInput 1000001\\n", "wait"); // the RFID page is still on
        assertEquals("32.5 €", ((TextView) desk.view("tvCurrentCredits")).getText().toString());
        // The second screen's view model learns of the reader the Terminal kept connected
        assertFalse(((NewTopupActivity) desk.current()).viewModel.getConnectedReader().getReplayCache().isEmpty());
    }
}
