/*
 * Checks how the gateway screen handles reads, routes and results. logIn signs in with PIN 1111
 * and keeps the gateway activity. Tests then drive it through Desk commands or by calling its
 * presenter directly, often setting private presenter fields such as currentClient by reflection.
 * Banners are checked with assertBanner, which moves the clock and clears played sounds. Started
 * screens are popped one at a time with started().
 */
package pt.brisk.tiqetdesk.mvp.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.disposables.Disposable;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.adapters.GatewayAdapter;
import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.models.Me;
import pt.brisk.tiqetdesk.mvp.admin.AdminActivity;
import pt.brisk.tiqetdesk.mvp.checkin.CheckInActivity;
import pt.brisk.tiqetdesk.mvp.gateway.gateways.NFCGatewayFragment;
import pt.brisk.tiqetdesk.mvp.gateway.gateways.NoGatewayFragment;
import pt.brisk.tiqetdesk.mvp.gateway.gateways.QRCodeGatewayFragment;
import pt.brisk.tiqetdesk.mvp.guestlist.GuestlistActivity;
import pt.brisk.tiqetdesk.mvp.pos.PosActivity;
import pt.brisk.tiqetdesk.mvp.topup.NewTopupActivity;
import pt.brisk.tiqetdesk.mvp.web.UrlActivity;
import pt.brisk.tiqetdesk.mvp.wristband.WristbandActivity;
import pt.brisk.tiqetdesk.utils.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class GatewayReadsTest {

    private Desk desk;
    private GatewayActivity gateway;

    @Before
    public void logIn() throws IOException {
        desk = new Desk().launch();
        desk.command("type etPin 1111");
        desk.command("click bLogin");
        desk.command("wait");
        // Kept so later checks and reflective lookups target this gateway instance even after
        // child screens open.
        gateway = (GatewayActivity) desk.current();
    }

    @After
    public void tearDown() {
        desk.stop();
    }

    /** Moves the clock, which the desk's settling leaves still: the banner shows 50 ms late. */
    private void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next screen the gateway started (all are started for a result), taken off the desk's queue. */
    private Intent started() {
        ShadowActivity.IntentForResult next = shadowOf(gateway).getNextStartedActivityForResult();
        // Returns null when nothing was started, which lets tests assert that a route opened no
        // screen.
        return next == null ? null : next.intent;
    }

    private boolean bannerShown() {
        return gateway.findViewById(R.id.rlMessageContainer).isShown();
    }

    private void assertBanner(String message, int colour, int sound) {
        // 100 ms covers the banner's delay before it is checked.
        later(100);
        assertTrue(bannerShown());
        assertEquals(message, ((TextView) gateway.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(gateway.getColor(colour),
                ((ColorDrawable) gateway.findViewById(R.id.rlMessageContainer).getBackground()).getColor());
        // The SoundPool is read from the private field soundPool by name, so renaming that field
        // breaks these checks.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(gateway, "soundPool"));
        assertTrue(sounds.wasResourcePlayed(sound));
        // The sound not expected must not have played; in and out are checked as opposites.
        assertFalse(sounds.wasResourcePlayed(sound == R.raw.in ? R.raw.out : R.raw.in));
        // Clearing lets the next assertBanner in the same test start with no recorded sounds.
        sounds.clearPlayed();
    }

    @Test
    public void readsAreRefusedOrCheckedIn() throws IOException {
        desk.command("swipe pager");
        desk.command("type etInput 2000001\\n");
        desk.command("wait");
        // An unknown read gives the error colour and the out sound.
        assertBanner("Leitura inv\u00e1lida.", R.color.error, R.raw.out);
        // Swiping the banner hides it at once.
        desk.command("swipe rlMessageContainer");
        assertFalse(bannerShown());

        desk.command("type etInput 1000001\\n");
        desk.command("wait");
        assertTrue(desk.current() instanceof CheckInActivity);
        desk.command("click bIn");
        desk.command("wait");
        // assertSame proves the check-in screen closed back onto the original gateway, not a new
        // one.
        assertSame(gateway, desk.current());
        assertBanner("Ana Silva checked in", R.color.success, R.raw.in);
        // The banner stays up to 10 s and is gone once the clock passes that.
        later(10_000);
        assertFalse(bannerShown());

        // A banner whose screen goes within the 10 s: its timer goes too
        desk.command("type etInput 2000001\\n");
        desk.command("wait");
        // The presenter's private timer is captured before onDettach so the test can see that
        // detaching disposed it.
        Disposable timer = ReflectionHelpers.getField(gateway.mPresenter, "timerDisposable");
        gateway.mPresenter.onDettach();
        assertTrue(timer.isDisposed());
    }

    @Test
    public void routesByRoleAndAccess() {
        Client client = new Client();
        client.setRead("1000001");
        client.setAccess("in");
        // Indexed by role, 0 to 8; null means that role starts no screen, and roles 5 and 7 both
        // open UrlActivity.
        Class<?>[] screens = {AdminActivity.class, CheckInActivity.class, PosActivity.class,
                NewTopupActivity.class, WristbandActivity.class, UrlActivity.class, null, UrlActivity.class, null};
        for (int role = 0; role < screens.length; role++) {
            // currentClient is set again on every pass, so each role routes the same read with
            // access "in".
            ReflectionHelpers.setField(gateway.mPresenter, "currentClient", client);
            gateway.mPresenter.initView(role);
            Intent started = started();
            // Only role 5's intent is checked for a url extra built from the read.
            if (role == 5) {
                assertEquals("https://desk.eventdesk.example/page.php?event=7&read=1000001",
                        started.getStringExtra("url"));
            }
            if (screens[role] == null) {
                assertNull(started);
            } else {
                assertEquals(screens[role].getName(), started.getComponent().getClassName());
            }
        }

        // With access AUTO and this read, role 1 checks the client in without opening the check-in
        // screen. Settling lets the request finish before the banner check.
        client.setRead("1000003");
        client.setAccess("AUTO");
        ReflectionHelpers.setField(gateway.mPresenter, "currentClient", client);
        gateway.mPresenter.initView(1);
        desk.settle(1500);
        assertNull(started());
        assertBanner("Carla Dias checked in", R.color.success, R.raw.in);
    }

    @Test
    public void gatewayListIsParsed() {
        Me me = AccountManager.getInstance().getActiveAccount();
        // Example: " 3, x,9" gives 3 and 9 once the spaces are trimmed and "x" is dropped. 3 gives
        // an NFC page and 9 a page with no gateway, and the active gateway is the first number, 3.
        me.setGateway(" 3, x,9");
        gateway.mPresenter.swapAccount(me);
        GatewayAdapter pages = (GatewayAdapter) ((ViewPager) gateway.findViewById(R.id.pager)).getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof NFCGatewayFragment);
        assertTrue(pages.getItem(1) instanceof NoGatewayFragment);
        assertEquals(3, gateway.mViewModel.safeActiveGateway());

        // no valid number: no page; no gateway at all: gateway 1
        me.setGateway("x");
        gateway.mPresenter.swapAccount(me);
        assertEquals(0, ((ViewPager) gateway.findViewById(R.id.pager)).getAdapter().getCount());
        me.setGateway(null);
        gateway.mPresenter.swapAccount(me);
        pages = (GatewayAdapter) ((ViewPager) gateway.findViewById(R.id.pager)).getAdapter();
        assertEquals(1, pages.getCount());
        assertTrue(pages.getItem(0) instanceof QRCodeGatewayFragment);

        // a desk whose only gateway is 4 goes back to the guest list after a result
        me.setGateway("4");
        gateway.mPresenter.swapAccount(me);
        // The wrist result carries an OK response; with 4 as the only gateway, the next started
        // screen must be the guest list.
        DefaultResponse response = new DefaultResponse();
        response.setStatus("OK");
        response.setMessage("Swapped");
        gateway.mPresenter.onActivityResult(GatewayActivity.RESULT_WRIST, Activity.RESULT_OK,
                new Intent().putExtra("response", response));
        assertEquals(GuestlistActivity.class.getName(),
                started().getComponent().getClassName());
    }

    @Test
    public void childResultsAreHandled() {
        int[] codes = {GatewayActivity.RESULT_CHECKIN, GatewayActivity.RESULT_POS,
                GatewayActivity.RESULT_TOPUP, GatewayActivity.RESULT_WRIST};
        for (int i = 0; i < codes.length; i++) {
            // Even indexes are OK, so CHECKIN and TOPUP expect the success colour and in sound,
            // and POS and WRIST the error colour and out sound.
            boolean ok = i % 2 == 0;
            DefaultResponse response = new DefaultResponse();
            response.setStatus(ok ? "OK" : "NOK");
            response.setMessage("result " + codes[i]);
            gateway.mPresenter.onActivityResult(codes[i], Activity.RESULT_OK,
                    new Intent().putExtra("response", response));
            assertBanner("result " + codes[i], ok ? R.color.success : R.color.error, ok ? R.raw.in : R.raw.out);
        }
        // Hiding first means any banner found below could only come from the cancelled result,
        // which must show none.
        gateway.hideMessage();
        gateway.mPresenter.onActivityResult(GatewayActivity.RESULT_POS, Activity.RESULT_CANCELED, null);
        later(100);
        assertFalse(bannerShown());

        // A role 0 answer from the admin grid opens the admin screen again.
        gateway.mPresenter.onActivityResult(GatewayActivity.RESULT_ADMIN, Activity.RESULT_OK,
                new Intent().putExtra("role", 0));
        assertEquals(AdminActivity.class.getName(),
                started().getComponent().getClassName());
        // with no client read, a client's role opens nothing
        gateway.mPresenter.onActivityResult(GatewayActivity.RESULT_ADMIN, Activity.RESULT_OK,
                new Intent().putExtra("role", 1));
        assertNull(started());
        // a guest picked from the list is looked up and routed
        gateway.mPresenter.onActivityResult(GatewayActivity.RESULT_GUEST, Activity.RESULT_OK,
                new Intent().putExtra("read", "1000002"));
        // The lookup needs settling time before the check-in screen appears.
        desk.settle(1500);
        assertTrue(desk.current() instanceof CheckInActivity);
    }
}
