/*
 * Checks the session state that AccountManager and DeskPrefs keep across logout, and how
 * BaseActivity turns language names into locales. Accounts are built from JSON with Gson, carrying
 * only a staff token and a workzone. The logout test records a session for token b, makes a active
 * with a one-hour session, and saves admin items and a reading. Logout must clear a's session and
 * the prefs but keep b's; clearEverything then removes b's too. The language test changes the JVM
 * default locale, which the @After puts back.
 */
package pt.brisk.tiqetdesk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.models.AdminItem;
import pt.brisk.tiqetdesk.models.Me;

/** AccountManager and DeskPrefs state the login and the accounts panel rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountStateTest {

    /**
     * Captured when the test instance is created, before any test has changed the default.
     */
    private final Locale systemLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // The default locale is JVM-wide, so leaving a test's locale set would change the language
        // other tests see.
        Locale.setDefault(systemLocale);
    }

    private static Me account(String token) {
        return new Gson().fromJson("{\"staffToken\":\"" + token + "\",\"workzone\":\"W\"}", Me.class);
    }

    @Test
    public void logoutClearsOnlyThatSessionAndResetsDeskPrefs() {
        AccountManager accounts = new AccountManager();
        DeskPrefs prefs = new DeskPrefs();
        assertFalse(accounts.isLogged());

        Me other = account("b");
        // Token b gets a session before a becomes active; logout of a must leave it, and this is
        // checked later through the same object.
        accounts.loggedIn(100, "b");
        accounts.setActiveAccount(account("a"));
        accounts.saveToken("a");
        long before = System.currentTimeMillis();
        accounts.loggedIn(3600, "a");
        assertTrue(accounts.isLogged());
        // The 3600 is taken as seconds: logsOutAt, in epoch milliseconds, must be at least before
        // + 3,600,000 and under before + 3,700,000, which leaves 100 s of slack.
        assertTrue(accounts.logsOutAt() >= before + 3600_000L && accounts.logsOutAt() < before + 3700_000L);
        prefs.saveAdminItems(Arrays.asList(new AdminItem(2, "POS"), new AdminItem(5, "Page")));
        // Admin items keep their saved order: the second one saved, id 5, is read back second.
        assertEquals(5, prefs.getAdminItems().get(1).getId());
        prefs.saveReading("r1");

        accounts.logout();
        assertFalse(accounts.isLogged());
        assertNull(accounts.getActiveAccount());
        // A fresh Me with token a reads 0, so session ends are looked up by staff token rather
        // than by the stored object.
        assertEquals(0, accounts.logsOutAt(account("a")));
        assertTrue(accounts.logsOutAt(other) > 0);
        assertTrue(prefs.getAdminItems().isEmpty());
        assertNull(prefs.getReading());
        // Reset, yet not a first launch again.
        assertFalse(prefs.firstTimeLaunch());

        // clearEverything also drops the session of token b, which logout left in place.
        accounts.clearEverything();
        assertEquals(0, accounts.logsOutAt(other));
    }

    @Test
    public void defaultLanguageIsTheSystemOnesAndPickedOnesMapBack() {
        // The default is the system language's own name; an unoffered one stays the system's.
        for (Locale system : new Locale[] {new Locale("pt", "PT"), Locale.US, Locale.FRANCE}) {
            Locale.setDefault(system);
            assertEquals(system.getLanguage(),
                    BaseActivity.getLocale(new DeskPrefs().getLanguage()).getLanguage());
        }
        // A picked language maps back whatever the system language is.
        for (Locale picked : BaseActivity.LANGUAGES) {
            // Every offered locale survives the trip to its language name and back unchanged.
            assertEquals(picked, BaseActivity.getLocale(BaseActivity.getLanguageName(picked)));
        }
    }
}
