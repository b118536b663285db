/*
 * Checked IOException whose getMessage always returns the fixed no-network text.
 */
package pt.brisk.tiqetdesk.exceptions;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No network connection available";
    }
}
