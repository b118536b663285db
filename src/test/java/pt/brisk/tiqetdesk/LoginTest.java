/*
 * Starts the app through the Desk driver and checks the launcher's login screen. It checks the API
 * URL shown, the language switch, and the refusal of an empty PIN and two wrong PINs, then logs in
 * as admin with PIN 1000. The language switch recreates the screen, so every later lookup goes
 * through desk.current() instead of a saved activity.
 */
package pt.brisk.tiqetdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.persistence.AppDatabase;
import pt.brisk.tiqetdesk.utils.AccountManager;
import pt.brisk.tiqetdesk.utils.DeskPrefs;

/** Job 1: logging in from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Desk desk;

    @After
    public void tearDown() {
        desk.stop();
    }

    private String pinError() {
        // Null when the field shows no error, so a missing error fails the equality checks below
        // rather than throwing.
        CharSequence error = ((EditText) desk.view("etPin")).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void refusesBadPinsThenAdminLogsInWithItems() throws Exception {
        desk = new Desk().launch();
        App app = App.getApp();
        // The shown URL must equal the JVM property tiqetdesk.api.url, which the test run has to
        // set.
        assertEquals(System.getProperty("tiqetdesk.api.url"), ((TextView) desk.view("tvUrl")).getText().toString());

        // Language: picking Português saves it and the recreated screen shows it.
        desk.command("click rlLanguageContainer");
        desk.command("item select_dialog_listview 0");
        assertEquals("português", DeskPrefs.getInstance().getLanguage());
        assertEquals("Português", ((TextView) desk.view("tvLanguage")).getText().toString());
        // The recreated activity's own configuration must carry the chosen locale, not only the
        // saved preference.
        assertEquals("pt", desk.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Entrar", ((TextView) desk.view("bLogin")).getText().toString());

        desk.command("click bLogin");
        // Expected messages come from the current screen's resources, so they follow whichever
        // language is active.
        assertEquals(desk.current().getString(R.string.login_pin_empty), pinError());
        // Each pair is a PIN and the error it must produce; after each attempt the login screen
        // stays current and no one is logged in.
        for (String[] pinAndError : new String[][] {{"1234", desk.current().getString(R.string.login_pin_invalid)},
                {"9999", desk.current().getString(R.string.login_outdated)}}) {
            desk.command("type etPin " + pinAndError[0]);
            desk.command("click bLogin");
            desk.command("wait");
            assertTrue(desk.current() instanceof MainActivity);
            assertEquals(pinAndError[1], pinError());
            assertFalse(AccountManager.getInstance().isLogged());
        }

        desk.command("type etPin 1000");
        desk.command("click bLogin");
        desk.command("wait");
        assertTrue(desk.screen(), desk.current() instanceof GatewayActivity);
        AccountManager accounts = AccountManager.getInstance();
        assertEquals("staff-admin-0", accounts.getAccessToken());
        assertEquals("Control Room", accounts.getActiveAccount().getWorkzone());
        // The session must end more than 28000 seconds from now; 28000L * 1000 turns those seconds
        // into milliseconds.
        assertTrue(accounts.logsOutAt() > System.currentTimeMillis() + 28000L * 1000);
        assertEquals(1, AppDatabase.getDatabase(app).getUserDao().getAccounts().size());
        // Admin login stores five menu items, the first described as Check-in.
        assertEquals(5, DeskPrefs.getInstance().getAdminItems().size());
        assertEquals("Check-in", DeskPrefs.getInstance().getAdminItems().get(0).getDesc());
    }
}
