/*
 * View contract for the admin screen: its button list and an exit that returns a role.
 */
package pt.brisk.tiqetdesk.mvp.admin;

import androidx.recyclerview.widget.RecyclerView;

import pt.brisk.tiqetdesk.mvp.DeskView;

public interface AdminView extends DeskView {
    RecyclerView getContainer();

    void finishView(int roleId);
}
