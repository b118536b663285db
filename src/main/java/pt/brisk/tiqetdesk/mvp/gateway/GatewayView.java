/*
 * Callbacks GatewayPresenter uses to drive the gateway screen: banner, sounds, loading, accounts
 * panel, gateway pager and client data dialog; GatewayActivity implements them.
 */
package pt.brisk.tiqetdesk.mvp.gateway;

import java.util.List;

import pt.brisk.tiqetdesk.adapters.AccountsAdapter;
import pt.brisk.tiqetdesk.models.api.ClientData;
import pt.brisk.tiqetdesk.mvp.DeskView;

public interface GatewayView extends DeskView {

    GatewayActivity getRealActivity();
    void resetRead();
    void initGateways(List<Integer> gateways);
    void setMessage(String message);
    void showMessage();
    void hideMessage();
    void setMessageColor(int colorRes);
    void showUserInformationDialog(ClientData clientData);
    /**
     * Both act on the dialog opened by showUserInformationDialog.
     */
    void stopDialogLoading ();
    void logout();
    void dismissDialog();
    void setTitle(String workzone);
    void showLoading();
    void hideLoading();
    void setAccounts(AccountsAdapter adapter);
    void playSuccessSound();
    void playErrorSound();
    void hideAccountsPanel();
}
