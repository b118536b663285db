/*
 * Request body that holds only the PIN given at construction.
 */
package pt.brisk.tiqetdesk.models.api;

public class LoginRequest {

    String pin;

    public LoginRequest(String pin) {
        this.pin = pin;
    }
}
