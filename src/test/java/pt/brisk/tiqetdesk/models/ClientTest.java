/*
 * Builds a Client from JSON with Gson, writes it to a Parcel and reads it back through CREATOR. It
 * then checks that the copy matches field by field.
 */
package pt.brisk.tiqetdesk.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {

    @Test
    public void parcelRoundTripKeepsFieldsAndOffersComeBackAsSales() {
        Client client = new Gson().fromJson("{\"read\":\"1000005\",\"name\":\"Eva\",\"access\":\"in\",\"balance\":100.5,"
                + "\"barlevel\":\"2\",\"phone\":\"+351915555666\",\"email\":\"eva@example.com\",\"askData\":1,"
                + "\"product_offers\":[{\"id\":\"901\",\"name\":\"Welcome Drink\",\"price\":0.5},"
                + "{\"id\":\"902\",\"name\":\"Cake\",\"price\":2}]}", Client.class);
        Parcel parcel = Parcel.obtain();
        client.writeToParcel(parcel, 0);
        // Rewinding to 0 is required; without it the read would start after the written data.
        parcel.setDataPosition(0);
        Client back = Client.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(client.toString(), back.toString());
        assertEquals("1000005", back.getRead());
        assertTrue(back.isAskData());
        // Phone and email come back under getClientData, not on the Client itself.
        assertEquals("+351915555666", back.getClientData().getPhone());
        assertEquals("eva@example.com", back.getClientData().getEmail());
        assertEquals(2, back.getProduct_offers().size());
        for (int i = 0; i < 2; i++) {
            Product offer = back.getProduct_offers().get(i);
            assertEquals(client.getProduct_offers().get(i).toString(), offer.toString());
            // Every offer must read back with isSale true, although the JSON carries no such
            // field.
            assertTrue(offer.isSale());
        }
    }
}
