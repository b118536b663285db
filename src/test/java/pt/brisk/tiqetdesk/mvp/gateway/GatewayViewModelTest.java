/*
 * Checks how GatewayViewModel turns a discovered NFC tag into its read value. With gateway 2
 * active the read stays null. With gateway 3, an NFC-A tag gives its id as spaced lowercase hex in
 * order, and an NFC-B tag gives the bytes reversed with no spaces.
 */
package pt.brisk.tiqetdesk.mvp.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.mvvm.GatewayViewModel;

@RunWith(RobolectricTestRunner.class)
public class GatewayViewModelTest {

    @Test
    public void nfcIdOrderFollowsTheTagType() {
        GatewayViewModel model = new GatewayViewModel();
        model.getRead();
        byte[] id = {0x04, (byte) 0xA1, 0x0B};
        Bundle nfcA = new Bundle();
        // NfcA takes its sak and atqa from the tech extras, so the NFC-A mock carries both.
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[] {0x04, 0x00});
        Tag tagA = Tag.createMockTag(id, new int[] {TagTechnology.NFC_A}, new Bundle[] {nfcA}, 0L);
        Tag tagB = Tag.createMockTag(id, new int[] {TagTechnology.NFC_B}, new Bundle[] {new Bundle()}, 0L);

        model.getActiveGateway().setValue(2);
        model.tagDiscovered(tagA);
        assertNull(model.getRead().getValue());

        model.getActiveGateway().setValue(3);
        model.tagDiscovered(tagA);
        assertEquals("04 a1 0b", model.getRead().getValue());
        model.tagDiscovered(tagB);
        assertEquals("0ba104", model.getRead().getValue());
    }
}
