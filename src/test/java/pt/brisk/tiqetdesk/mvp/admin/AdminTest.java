/*
 * Logs in as admin with PIN 1000 and scans a read, so the gateway opens the admin grid. It then
 * taps the grid's last item and follows the result back to the gateway.
 */
package pt.brisk.tiqetdesk.mvp.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.mvp.web.UrlActivity;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    private Desk desk;

    @After
    public void tearDown() {
        desk.stop();
    }

    /** A tap returns the item's id (here 5 at position 4), and the gateway opens that role's screen. */
    @Test
    public void tappedItemOpensItsRoleScreen() throws Exception {
        desk = new Desk().launch();
        desk.command("type etPin 1000");
        desk.command("click bLogin");
        desk.command("wait");
        // The read scanned here is the one that must appear in the loaded page URL below.
        desk.command("scan 1000002");
        desk.command("wait");
        Activity admin = desk.current();
        RecyclerView grid = (RecyclerView) desk.view("rvAdmin");
        assertEquals(5, grid.getAdapter().getItemCount());
        // The button is found through the holder at adapter position 4, the fifth and last of the
        // five items.
        TextView button = grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.bAdmin);
        assertEquals("Event page", button.getText().toString());
        button.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(admin).getResultCode());
        assertEquals(5, shadowOf(admin).getResultIntent().getIntExtra("role", -1));
        // After the result, waiting lets the gateway act on the role and open the web screen.
        desk.command("wait");
        assertEquals(UrlActivity.class, desk.current().getClass());
        // The web view's last loaded URL must carry the event and the scanned read as query
        // parameters.
        assertEquals("https://desk.eventdesk.example/page.php?event=7&read=1000002",
                shadowOf((android.webkit.WebView) desk.view("webview")).getLastLoadedUrl());
    }
}
