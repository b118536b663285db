/*
 * Callback that receives submitted ClientData or is told of a close.
 */
package pt.brisk.tiqetdesk.interfaces;

import pt.brisk.tiqetdesk.models.api.ClientData;

public interface UpdateDataCallback {
    void onSubmit(ClientData data);

    void onClose();
}
