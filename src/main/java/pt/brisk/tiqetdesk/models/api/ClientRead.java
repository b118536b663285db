package pt.brisk.tiqetdesk.models.api;

/**
 * Request body carrying only the read; the field name is the key sent.
 */
public class ClientRead {
    String read;

    public ClientRead(String read) {
        this.read = read;
    }
}
