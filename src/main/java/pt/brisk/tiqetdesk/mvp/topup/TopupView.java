/*
 * Calls the top-up presenter makes on its screen: client name and balance, typed amount, item and
 * remaining-balance rows, loading state, checkout button, and closing with or without a response.
 */
package pt.brisk.tiqetdesk.mvp.topup;

import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.DeskView;

public interface TopupView extends DeskView {
    void setName(String name);
    void setBalance(double balance);
    void setInputText(String text);
    String getInputText();
    void setItemText(String itemText);
    void hideItem();
    void showItem();
    void showRemainingBalance();
    void hideRemainingBalance();
    void setRemainingBalance(String balance);
    void finishView();
    void finishView(DefaultResponse response);
    void enableCheckout(boolean enable);
    void showLoadingView();
    void hideLoadingView();
}
