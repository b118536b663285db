/*
 * Request body that pairs a read value with a wristband value; both are set once.
 */
package pt.brisk.tiqetdesk.models.api;

public class SwapRequest {

    private String read;
    private String wristband;

    public SwapRequest(String read, String wristband) {
        this.read = read;
        this.wristband = wristband;
    }
}
