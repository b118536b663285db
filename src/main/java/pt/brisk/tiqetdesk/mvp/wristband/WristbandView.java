/*
 * Calls the wristband presenter makes on its screen: gateway pages, a coloured message banner,
 * clearing the read, and closing with or without a swap response.
 */
package pt.brisk.tiqetdesk.mvp.wristband;

import java.util.List;

import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.DeskView;

public interface WristbandView extends DeskView {
    void initGateways(List<Integer> gateways);
    void finishView();
    void finishView(DefaultResponse response);
    void setMessage(String message);
    void showMessage();
    void hideMessage();
    void setMessageColor(int colorRes);
    void resetRead();
}
