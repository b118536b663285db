package pt.brisk.tiqetdesk.models;

/**
 * Codes identifying how an entry is read.
 */
public class Gateway {
    public static final int QR_CODE = 0x01;
    public static final int RFID = 0x02;
    public static final int NFC = 0x03;
    public static final int GUESTLIST = 0x04;
}
