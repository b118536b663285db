/*
 * A ClientRead request body that carries the checkin code "1".
 */
package pt.brisk.tiqetdesk.models.api;

public class ClientCheckin extends ClientRead {
    String checkin = "1";

    public ClientCheckin(String read) {
        super(read);
    }
}
