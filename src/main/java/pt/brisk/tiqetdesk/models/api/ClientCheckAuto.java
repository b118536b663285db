/*
 * A ClientRead request body that carries the checkin code "3".
 */
package pt.brisk.tiqetdesk.models.api;

public class ClientCheckAuto extends ClientRead {
    String checkin = "3";

    public ClientCheckAuto(String read) {
        super(read);
    }
}
