/*
 * A ClientRead request body that carries the checkin code "2".
 */
package pt.brisk.tiqetdesk.models.api;

public class ClientCheckout extends ClientRead {
    String checkin = "2";

    public ClientCheckout(String read) {
        super(read);
    }
}
