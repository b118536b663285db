/*
 * Walks the guest list after the PIN 4444 login and checks how GuestlistAdapter groups names. The
 * first test filters the six guests by search text, picks the single match and confirms it,
 * landing on WristbandActivity with client 1000006. With the backend stopped, reopening the list
 * hides the loader and shows the connection-error toast. The second test feeds names straight to
 * the adapter and checks the header character each one gets.
 */
package pt.brisk.tiqetdesk.mvp.guestlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.adapters.GuestlistAdapter;
import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.Guest;
import pt.brisk.tiqetdesk.mvp.wristband.WristbandActivity;

@RunWith(RobolectricTestRunner.class)
public class GuestlistTest {

    @Test
    public void searchedGuestConfirmedIsFetchedByTheGateway() throws Exception {
        Desk desk = new Desk().launch();
        try {
            desk.command("type etPin 4444");
            desk.command("click bLogin");
            desk.command("wait");
            desk.command("click llGuestlistContainer");
            desk.command("wait");
            RecyclerView guests = (RecyclerView) desk.view("rvGuests");
            assertEquals(6, guests.getAdapter().getItemCount());
            desk.command("click fab");
            // The search field is reached by position, child 1 of the first child of search_view,
            // so it depends on that view's layout.
            EditText search = (EditText) ((ViewGroup) ((ViewGroup) desk.view("search_view")).getChildAt(0)).getChildAt(1);
            search.setText("nobody");
            desk.command("wait");
            assertEquals(0, guests.getAdapter().getItemCount());
            // Lower-case "elio" with no accent still finds the one accented guest name, the only
            // row left.
            search.setText("elio");
            desk.command("wait");
            assertEquals(1, guests.getAdapter().getItemCount());
            desk.command("item rvGuests 0");
            assertEquals("Élio Santos", ((TextView) desk.view("tvName")).getText().toString());
            desk.command("click bConfirm");
            desk.command("wait");
            // The swap staff's role opens the swap screen for the fetched client.
            assertEquals(WristbandActivity.class, desk.current().getClass());
            Client client = desk.current().getIntent().getParcelableExtra("client");
            assertEquals("1000006", client.getRead());

            // A list that can't be loaded: the loader goes and a toast says so.
            desk.command("back");
            // Stopping the backend makes the next list load fail.
            desk.getBackend().stop();
            desk.command("click llGuestlistContainer");
            desk.command("wait");
            assertFalse(desk.current().findViewById(R.id.vLoading).isShown());
            assertEquals(desk.current().getString(R.string.login_error_connection), ShadowToast.getTextOfLatestToast());
        } finally {
            desk.stop();
        }
    }

    @Test
    public void headerIdsGroupByStrippedInitial() {
        List<Guest> guests = new ArrayList<>();
        // The names cover a plain one, one with a leading space and an accent, a second E, null
        // and a blank one.
        for (String name : new String[]{"Ana Silva", " Élio Santos", "Eva", null, "  "}) {
            Guest guest = new Guest();
            guest.setName(name);
            guests.add(guest);
        }
        GuestlistAdapter adapter = new GuestlistAdapter(guests);
        assertEquals('A', adapter.getHeaderId(0));
        assertEquals('E', adapter.getHeaderId(1));
        assertEquals('E', adapter.getHeaderId(2));
        // Null and blank names both fall under '%', while the name with a leading space and an
        // accent groups under 'E' once both are stripped.
        assertEquals('%', adapter.getHeaderId(3));
        assertEquals('%', adapter.getHeaderId(4));
    }
}
