/*
 * Runs the point-of-sale screen after the PIN 2222 login. One test builds a cart of products and
 * an offer for client 1000005, checks the count, the total and what is left of the balance, then
 * pays through checkout back to the gateway. The other launches PosActivity with a client parsed
 * from JSON. It checks that offers are taken once, that 0.1 plus 0.2 shows as 0.3, and that the
 * product list still fills with the backend stopped.
 */
package pt.brisk.tiqetdesk.mvp.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;

@RunWith(RobolectricTestRunner.class)
public class PosTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own launched Desk.
     */
    private final Desk desk = new Desk().launch();

    @After
    public void tearDown() {
        desk.stop();
    }

    private void run(String... commands) throws Exception {
        for (String command : commands) desk.command(command);
    }

    private String text(String id) {
        return ((TextView) desk.view(id)).getText().toString();
    }

    @Test
    public void cartWithAnOfferIsPaidThroughOrder() throws Exception {
        run("type etPin 2222", "click bLogin", "wait", "type etInput 1000005\\n", "wait",
                "item rvProducts 1", "item rvProducts 2", "click bOfertas", "item rvOffers 0", "item rvProducts 5",
                "click bRemove");
        assertEquals("3", text("tvNumItems"));
        // Total 11€ plus the 89€ left means client 1000005 starts with a balance of 100, as the
        // paid message below confirms.
        assertEquals("Total: 11€", text("tvTotal"));
        assertEquals("89€", text("tvRemaining"));
        run("click bCheckout", "wait");
        assertTrue(desk.current() instanceof GatewayActivity);
        assertEquals("Order of 11.00 € paid. New balance: 89.00 €", text("tvMessage"));
    }

    /** Offers are used once; sums stay exact; the stored catalogue is read back when products.php fails. */
    @Test
    public void offersTotalsAndStoredCatalogue() throws Exception {
        run("type etPin 2222", "click bLogin", "wait");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosActivity.class).putExtra("client",
                new Gson().fromJson("{\"read\":\"1000005\",\"name\":\"Eva\",\"balance\":0.3,\"product_offers\":["
                        + "{\"id\":\"1\",\"name\":\"A\",\"price\":0.1},{\"id\":\"2\",\"name\":\"B\",\"price\":0.2}]}", Client.class));
        desk.launch(intent);
        // Both clicks hit row 0. The first takes offer A, whose row leaves the list, so the second
        // takes B and the total is 0.1 + 0.2.
        run("click bOfertas", "item rvOffers 0", "item rvOffers 0");
        assertEquals("Total: 0.3€", text("tvTotal"));
        assertEquals("0€", text("tvRemaining"));
        assertFalse(desk.current().findViewById(pt.brisk.tiqetdesk.R.id.bOfertas).isShown());
        run("item rvProducts 1");
        // With the 0.3 balance already spent, a product at 1.5 leaves -1.5.
        assertEquals("-1.5€", text("tvRemaining"));
        run("click bRemove", "click bOfertas");
        assertEquals(1, ((RecyclerView) desk.view("rvOffers")).getAdapter().getItemCount());
        run("click bCancel");
        desk.getBackend().stop();
        desk.launch(intent);
        assertEquals(7, ((RecyclerView) desk.view("rvProducts")).getAdapter().getItemCount());
    }
}
