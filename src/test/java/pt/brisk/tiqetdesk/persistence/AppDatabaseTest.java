/*
 * Builds an in-memory Room database and checks three things. A guest survives insert, update and
 * query. Collections and products are stored for two staff tokens, A and B, and products of one
 * collection come back a page at a time. Wiping token A's rows leaves token B's rows in place.
 * Collections and products are built by helpers that stamp the token into each row so reads can
 * tell which token's row came back.
 */
package pt.brisk.tiqetdesk.persistence;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pt.brisk.tiqetdesk.models.Collection;
import pt.brisk.tiqetdesk.models.Guest;
import pt.brisk.tiqetdesk.models.Product;

/** The tables the app keeps besides accounts: guests, and products and collections per staff token. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Both tokens use the same id "c1". The test still reads back one collection per token, told
     * apart by its name suffix.
     */
    private static Collection collection(String id, String token) {
        Collection collection = new Collection();
        collection.setId(id);
        collection.setTicketingId(token);
        collection.setName("Drinks " + token);
        return collection;
    }

    /**
     * The collection id is fixed to "c1", so products of both tokens fall into the same collection
     * when queried by collection.
     */
    private static Product product(String id, String token, double price) {
        Product product = new Product();
        product.setId(id);
        product.setCollectionId("c1");
        product.setTicketingId(token);
        product.setName("P" + id);
        product.setPrice(price);
        return product;
    }

    @Test
    public void rowsRoundTripAndAreWipedPerToken() {
        // Room refuses queries on the main thread unless allowMainThreadQueries is set, so this
        // lets the DAO calls run synchronously in the test.
        AppDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();

        Guest guest = new Guest();
        guest.setEmail("ana@example.com");
        guest.setName("Ana");
        guest.setRead("1000001");
        database.getGuestDao().insert(guest);
        guest.setName("Ana Silva");
        database.getGuestDao().update(guest);
        List<Guest> guests = database.getGuestDao().getGuests();
        // Updating the same object left one row with the new name, so the update did not add a
        // second guest.
        assertEquals(1, guests.size());
        assertEquals("Ana Silva", guests.get(0).getName());
        assertEquals("1000001", guests.get(0).getRead());

        database.getCollectionDao().insert(collection("c1", "A"), collection("c1", "B"));
        database.getProductDao().insert(product("1", "A", 1.5), product("2", "A", 2), product("3", "A", 3),
                product("9", "B", 9));
        assertEquals("Drinks A", database.getCollectionDao().getCollections("A").get(0).getName());
        // The four c1 products cost 1.5, 2, 3 and 9. Two rows starting at price 2 is what skipping
        // one row and taking two, in insert order, gives.
        List<Product> page = database.getProductDao().getProductsWithCollection(1, 2, "c1");
        assertEquals(2, page.size());
        assertEquals(2.0, page.get(0).getPrice(), 0);

        // Products are wiped before collections, each for token A only.
        database.getProductDao().nukeTable("A");
        database.getCollectionDao().nukeTable("A");
        assertEquals(0, database.getCollectionDao().getCollections("A").size());
        assertEquals(1, database.getCollectionDao().getCollections("B").size());
        // The query takes no token, so B's product 9 is the one c1 row left after A's are wiped.
        assertEquals("9", database.getProductDao().getProductsWithCollection(0, 10, "c1").get(0).getId());
        database.close();
    }
}
