/*
 * Lays out the admin buttons and turns a tap into a result. loadButtons uses a grid of six columns
 * in landscape and two otherwise. It binds an AdminAdapter over the admin items from DeskPrefs and
 * forwards each role the adapter emits to finishView.
 */
package pt.brisk.tiqetdesk.mvp.admin;

import android.content.res.Configuration;

import androidx.recyclerview.widget.GridLayoutManager;

import pt.brisk.tiqetdesk.adapters.AdminAdapter;
import pt.brisk.tiqetdesk.mvp.Presenter;
import pt.brisk.tiqetdesk.utils.DeskPrefs;

public class AdminPresenter extends Presenter<AdminView> {
    public static final String TAG = "AdminPresenter";

    private static final int N_BUTTONS = 12;
    private static final int LANDSCAPE_COLUMNS = 6;
    private static final int PORTRAIT_COLUMNS = 2;

    AdminPresenter(AdminView view) {
        super(view);
    }

    @Override
    public void onDettach() {
        // Clearing the disposables drops the button subscription, so no later tap reaches the
        // nulled view.
        mView = null;
        disposables.clear();
    }

    void loadButtons() {
        GridLayoutManager manager;
        if (mView.getBaseActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            manager = new GridLayoutManager(mView.getContext(), LANDSCAPE_COLUMNS);
        } else {
            manager = new GridLayoutManager(mView.getContext(), PORTRAIT_COLUMNS);
        }
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mView.getContainer().setLayoutManager(manager);

        AdminAdapter adapter = new AdminAdapter(DeskPrefs.getInstance().getAdminItems());
        mView.getContainer().setAdapter(adapter);
        // The subscription is kept in disposables so onDettach can cancel it.
        disposables.add(adapter.getOnButtonClick().subscribe(
                role -> mView.finishView(role)));
    }
}
