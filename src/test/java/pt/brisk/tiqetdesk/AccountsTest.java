/*
 * Walks the gateway's accounts panel end to end through the Desk test driver. It logs in with PIN
 * 1111, adds a second account with 2222, switches between the two, then removes them one by one.
 * Each step checks the screen title, the stored access token or the rows left in the accounts
 * table. Each step depends on the state the one before it left, so their order matters.
 */
package pt.brisk.tiqetdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.Collection;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.persistence.AppDatabase;
import pt.brisk.tiqetdesk.utils.AccountManager;

/** Job 2: the gateway's accounts panel. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Created inside the test and stopped after it, so each run starts from a fresh launch.
     */
    private Desk desk;

    @After
    public void tearDown() {
        desk.stop();
    }

    private String title() {
        // Casts without checking, so it only works while the gateway is the current screen.
        return ((GatewayActivity) desk.current()).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void addSwitchAndRemoveAccounts() throws Exception {
        desk = new Desk().launch();
        desk.command("type etPin 1111");
        desk.command("click bLogin");
        desk.command("wait");

        // Add: the login screen opens with its back button and returns to the gateway.
        desk.command("click bChangeAccount");
        desk.command("item rvAccounts 1");
        assertTrue(desk.current() instanceof MainActivity);
        assertTrue(desk.view("bBack").isShown());
        desk.command("type etPin 2222");
        desk.command("click bLogin");
        desk.command("wait");
        assertEquals("Bar 1", title());

        desk.command("click bChangeAccount");
        // Two accounts are stored, yet the list has three rows. With one account, row 1 opened the
        // login screen, so the list holds one row beyond the accounts.
        assertEquals(3, ((RecyclerView) desk.view("rvAccounts")).getAdapter().getItemCount());
        desk.command("item rvAccounts 0");
        assertEquals("Main Gate", title());
        assertEquals("staff-checkin-1", AccountManager.getInstance().getAccessToken());

        // Cancelling keeps it; removing the active account (first row) after confirming hands over to the other one.
        desk.command("click bChangeAccount");
        desk.command("click ivLogout");
        // button2 is the dialog's negative (cancel) button and button1 its positive one, by
        // Android's AlertDialog ids.
        desk.command("click button2");
        assertEquals(2, AppDatabase.getDatabase(App.getApp()).getUserDao().getAccounts().size());
        desk.command("click ivLogout");
        desk.command("click button1");
        assertEquals("Bar 1", title());
        assertEquals("staff-pos-2", AccountManager.getInstance().getAccessToken());

        // Removing the last one logs out, wipes its cached collections and closes the gateway.
        AppDatabase db = AppDatabase.getDatabase(App.getApp());
        // A collection tied to the last account's token, so the final check can see that removing
        // that account deletes it.
        Collection cached = new Collection();
        cached.setId("9");
        cached.setTicketingId("staff-pos-2");
        db.getCollectionDao().insert(cached);
        desk.command("click bChangeAccount");
        desk.command("click ivLogout");
        desk.command("click button1");
        // desk.screen() is only the failure message; the assertion is that no screen is left open.
        assertNull(desk.screen(), desk.current());
        assertFalse(AccountManager.getInstance().isLogged());
        assertTrue(db.getCollectionDao().getCollections("staff-pos-2").isEmpty());
        assertTrue(db.getUserDao().getAccounts().isEmpty());
    }
}
