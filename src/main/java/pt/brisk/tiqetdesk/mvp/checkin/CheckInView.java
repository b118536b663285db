/*
 * View contract for the check-in screen: client name, Out-button visibility, loading overlay, and
 * closing with the server response.
 */
package pt.brisk.tiqetdesk.mvp.checkin;

import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.DeskView;

public interface CheckInView extends DeskView {
    void setName(String name);

    void hideOutButton();

    void showOutButton();

    void finishView(DefaultResponse response);

    void hideLoadingView();

    void showLoadingView();
}
