/*
 * Lets the presenter reach the guest list screen's recycler, swipe layout, loading overlay and
 * search stream, and return a chosen value through finishView.
 */
package pt.brisk.tiqetdesk.mvp.guestlist;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;

import pt.brisk.tiqetdesk.mvp.DeskView;

public interface GuestlistView extends DeskView
{
    RecyclerView getRecyclerView();

    void finishView(String read);

    void showLoadingView();

    void hideLoadingView();

    SwipeRefreshLayout getSwipe();

    Observable<String> getQueryObservable();
}
