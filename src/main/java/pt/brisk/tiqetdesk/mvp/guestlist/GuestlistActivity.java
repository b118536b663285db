/*
 * Hosts the guest list screen: a recycler of guests, a pull-to-refresh layout, a loading overlay,
 * and a search view that swaps places with the toolbar. Search text is pushed into a
 * PublishSubject that the presenter reads through getQueryObservable. The presenter built in
 * onCreate fills the list, and when a guest is picked it calls finishView, which returns the value
 * as RESULT_OK and closes the screen.
 */
package pt.brisk.tiqetdesk.mvp.guestlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.databinding.ActivityGuestlistBinding;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;

public class GuestlistActivity extends BaseActivity implements GuestlistView
{
    /**
     * A PublishSubject replays nothing, so only text entered after the presenter subscribes in its
     * constructor reaches it.
     */
    private final PublishSubject<String> queryObservable = PublishSubject.create();

    private ActivityGuestlistBinding binding;

    GuestlistPresenter mPresenter;



    public static void startActivity(BaseActivity act)
    {
        // Started for a result with request code GatewayActivity.RESULT_GUEST; the chosen guest
        // comes back under the "read" extra.
        act.startActivityForResult(new Intent(act, GuestlistActivity.class), GatewayActivity.RESULT_GUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityGuestlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set the toolbar
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            // Enable the back button and set the title
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.activity_label_guest));
        }

        // Created after the binding is set, because the presenter's constructor at once reads the
        // recycler view, swipe layout and query observable from this activity.
        mPresenter = new GuestlistPresenter(this);

        binding.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {

            @Override
            public void onSearchViewShown() {
                binding.searchView.setVisibility(View.VISIBLE);
                binding.toolbar.setVisibility(View.GONE);
            }

            @Override
            public void onSearchViewClosed() {
                binding.searchView.setVisibility(View.GONE);
                binding.toolbar.setVisibility(View.VISIBLE);
            }
        });

        binding.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submits and every text change both emit the query. The presenter's debounce
                // keeps only the last value before a 500 ms pause, so typing does not filter on
                // every keystroke.
                queryObservable.onNext(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                queryObservable.onNext(newText);
                return true;
            }
        });

        binding.fab.setOnClickListener(v -> onSearchClick());
    }

    @Override
    public void onBackPressed()
    {
        // Back closes an open search first and leaves the screen only when search is already
        // closed.
        if (binding.searchView.isSearchOpen())
        {
            binding.searchView.closeSearch();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public RecyclerView getRecyclerView()
    {
        return binding.rvGuests;
    }

    public void onSearchClick()
    {
        // Taps while search is already shown are ignored, so repeated fab taps do not re-run
        // showSearch.
        if(!binding.searchView.isSearchOpen())
        {
            binding.toolbar.setVisibility(View.GONE);
            binding.searchView.setVisibility(View.VISIBLE);
            binding.searchView.showSearch();
        }
    }

    @Override
    public void finishView(String read)
    {
        Intent intent = new Intent();
        intent.putExtra("read", read);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoadingView()
    {
        // The presenter hides this overlay on both the success and error paths of a load.
        binding.vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView()
    {
        binding.vLoading.setVisibility(View.GONE);
    }

    @Override
    public SwipeRefreshLayout getSwipe()
    {
        return binding.swipe;
    }

    @Override
    public Observable<String> getQueryObservable()
    {
        return queryObservable;
    }
}
