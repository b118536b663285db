/*
 * Static helpers for the tablet check, number and text formatting, NFC tag reports and dp/pixel
 * conversion. dumpTagData builds a text report from a tag's ID, using the four byte-to-number
 * helpers below, and from its technology list. It adds Mifare Classic and Ultralight details when
 * the tag lists them. None of the helpers keeps state.
 */
package pt.brisk.tiqetdesk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;

import java.text.Normalizer;

import pt.brisk.tiqetdesk.R;

public class Utils {

    public static boolean isTablet(Context ctx) {
        // Reads a boolean resource, so the answer follows whichever resource qualifier the device
        // matches.
        return ctx.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Whole values lose the decimal part: 3.0 gives "3", while 2.5 gives "2.5" through the
     * double's own string form.
     */
    public static String fmt(double val) {
        long whole = (long)val;
        if (val == whole)
            return String.format("%d", whole);

        return String.format("%s", val);
    }

    public static String getStrippedName(String name) {
        // NFD splits each accented letter into a base letter plus combining marks, and the regex
        // then drops the marks: "café" becomes "cafe".
        return Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    public static String dumpTagData(Tag tag) {
        StringBuilder sb = new StringBuilder();
        byte[] id = tag.getId();
        sb.append("ID (hex): ").append(toHex(id)).append("\n");
        sb.append("ID (reversed hex): ").append(toReversedHex(id)).append("\n");
        sb.append("ID (dec): ").append(toDec(id)).append("\n");
        sb.append("ID (reversed dec): ").append(toReversedDec(id)).append("\n");

        String prefix = "android.nfc.tech.";
        sb.append("Technologies: ");
        for (String tech : tag.getTechList()) {
            // Cuts off the first 17 characters, turning "android.nfc.tech.NfcA" into "NfcA".
            sb.append(tech.substring(prefix.length()));
            sb.append(", ");
        }

        // Drops the ", " left after the last technology.
        sb.delete(sb.length() - 2, sb.length());

        for (String tech : tag.getTechList()) {
            if (tech.equals(MifareClassic.class.getName())) {
                sb.append('\n');
                String type = "Unknown";

                // An error while reading Mifare Classic details is written into the report instead
                // of being thrown.
                try {
                    MifareClassic mifareTag = MifareClassic.get(tag);

                    switch (mifareTag.getType()) {
                        case MifareClassic.TYPE_CLASSIC:
                            type = "Classic";
                            break;
                        case MifareClassic.TYPE_PLUS:
                            type = "Plus";
                            break;
                        case MifareClassic.TYPE_PRO:
                            type = "Pro";
                            break;
                    }
                    sb.append("Mifare Classic type: ");
                    sb.append(type);
                    sb.append('\n');

                    sb.append("Mifare size: ");
                    sb.append(mifareTag.getSize() + " bytes");
                    sb.append('\n');

                    sb.append("Mifare sectors: ");
                    sb.append(mifareTag.getSectorCount());
                    sb.append('\n');

                    sb.append("Mifare blocks: ");
                    sb.append(mifareTag.getBlockCount());
                } catch (Exception e) {
                    sb.append("Mifare classic error: " + e.getMessage());
                }
            }

            if (tech.equals(MifareUltralight.class.getName())) {
                sb.append('\n');
                MifareUltralight mifareUlTag = MifareUltralight.get(tag);
                String type = "Unknown";
                switch (mifareUlTag.getType()) {
                    case MifareUltralight.TYPE_ULTRALIGHT:
                        type = "Ultralight";
                        break;
                    case MifareUltralight.TYPE_ULTRALIGHT_C:
                        type = "Ultralight C";
                        break;
                }

                sb.append("Mifare Ultralight type: ");
                sb.append(type);
            }
        }

        return sb.toString();
    }

    /**
     * Walks the bytes from last to first with no separators: {0x01, 0xAB} gives "ab01". Each byte
     * is masked to 0..255 and padded to two digits.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = bytes.length - 1; i >= 0; --i) {
            int b = bytes[i] & 0xff;
            if (b < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    /**
     * Keeps array order and puts a space between bytes: {0x01, 0xAB} gives "01 ab".
     */
    public static String toReversedHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; ++i) {
            if (i > 0) {
                sb.append(" ");
            }
            int b = bytes[i] & 0xff;
            if (b < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    /**
     * Reads the bytes as an unsigned little-endian number: {0x01, 0xAB} gives 1 + 171×256 = 43777.
     * With more than eight bytes, the factor wraps to 0, so the later bytes add nothing.
     */
    public static long toDec(byte[] bytes) {
        long result = 0;
        long factor = 1;
        for (int i = 0; i < bytes.length; ++i) {
            long value = bytes[i] & 0xffl;
            result += value * factor;
            factor *= 256l;
        }
        return result;
    }

    /**
     * Reads the bytes big-endian: {0x01, 0xAB} gives 1×256 + 171 = 427.
     */
    public static long toReversedDec(byte[] bytes) {
        long result = 0;
        long factor = 1;
        for (int i = bytes.length - 1; i >= 0; --i) {
            long value = bytes[i] & 0xffl;
            result += value * factor;
            factor *= 256l;
        }
        return result;
    }

    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        // 160 dpi is the baseline density, so at 480 dpi 10 dp is 30 px.
        return dp * (resources.getDisplayMetrics().densityDpi / 160f);
    }

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        // Inverse of convertDpToPixel: at 480 dpi, 30 px is 10 dp.
        return px / (resources.getDisplayMetrics().densityDpi / 160f);
    }

}
