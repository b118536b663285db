/*
 * Drives the guest list screen. On construction it sets a vertical layout, subscribes to debounced
 * search text, loads guests from the API, and reloads them on pull-to-refresh. The loaded list is
 * cached in mGuests, and searches filter that cache in memory instead of calling the API. The
 * adapter is created on the first non-null list and reused afterwards. A guest click, wired once
 * after the first load, opens a bottom sheet whose result goes to the view's finishView.
 * Subscriptions are collected in the inherited disposables container.
 */
package pt.brisk.tiqetdesk.mvp.guestlist;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.adapters.GuestlistAdapter;
import pt.brisk.tiqetdesk.models.Guest;
import pt.brisk.tiqetdesk.mvp.Presenter;
import pt.brisk.tiqetdesk.views.GuestBottomSheet;

public class GuestlistPresenter extends Presenter<GuestlistView>
{

    public static final String TAG = "GuestlistPresenter";

    /**
     * Guards setupClicker, so a refresh does not add a second click subscription to the same
     * adapter.
     */
    private boolean hasSetupClick = false;

    /**
     * The full, unfiltered list from the last successful load; it is null until then.
     */
    private List<Guest> mGuests;

    /**
     * Created on the first setGuests call with a non-null list and swapped after that, so the
     * sticky header decoration is added only once.
     */
    private GuestlistAdapter adapter;



    public GuestlistPresenter(GuestlistView view)
    {
        super(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mView.getRecyclerView().setLayoutManager(layoutManager);

        // debounce emits on a computation thread once 500 ms pass with no new text, so observeOn
        // moves filtering and adapter updates back to the main thread. For example, typing "ann"
        // quickly emits only "ann".
        mView.getQueryObservable()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull String s)
                    {
                        filterGuests(s);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        fetchGuestlist();

        mView.getSwipe().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                fetchGuestlist();
            }
        });
    }

    /**
     * Shows the loader and loads the guest list off the main thread; the loader and refresh
     * spinner are cleared when it ends, and a failure is shown in a toast.
     */
    void fetchGuestlist()
    {
        mView.showLoadingView();
        api.getGuestList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Guest>>()
                {
                    @Override
                    public void onSubscribe(@NotNull Disposable d)
                    {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull List<Guest> guests)
                    {
                        mGuests = guests;
                        setGuests(mGuests);

                        // The adapter exists at this point because setGuests has just created it
                        // from a non-null list.
                        if(!hasSetupClick)
                        {
                            setupClicker();
                        }

                        mView.hideLoadingView();
                        mView.getSwipe().setRefreshing(false);
                    }

                    @Override
                    public void onError(@NotNull Throwable e)
                    {
                        mView.hideLoadingView();
                        mView.getSwipe().setRefreshing(false);
                        Toast.makeText(mView.getContext(), R.string.login_error_connection, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void setupClicker()
    {
        hasSetupClick = true;
        disposables.add(adapter.getOnGuestClick().subscribe(guest -> {
            Log.d(TAG, " Clicked the guest: " + guest);
            GuestBottomSheet bottomSheet = new GuestBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("guest", guest);
            bottomSheet.setArguments(bundle);
            // The bottom sheet's result ends this screen through finishView, which returns it to
            // the caller.
            bottomSheet.setParams(result -> {
                mView.finishView(result);
            });
            bottomSheet.show(mView.getBaseActivity().getSupportFragmentManager(), bottomSheet.getTag());
        }));
    }

    public void filterGuests(final String text)
    {

        Log.d(TAG,"Filtering text is: " + text);
        // Nothing to filter until the guest list has been loaded
        if(text.equals("") || mGuests == null)
        {
            setGuests(mGuests);
            return;
        }

        // The filter runs synchronously over the cached list on the calling thread, which is the
        // main thread after observeOn; testFilter decides each match. For example, three guests
        // with one match give a one-item list to setGuests.
        Observable.fromIterable(mGuests)
                .filter(new Predicate<Guest>() {
                    @Override
                    public boolean test(Guest guest) {
                        return guest.testFilter(text);
                    }
                })
                .toList()
                .subscribe(new Consumer<List<Guest>>() {
                    @Override
                    public void accept(List<Guest> guests) {
                        Log.d(TAG, "Result with: " + guests.size() + " results");
                        setGuests(guests);
                    }
                });
    }


    @Override
    public void onDettach() {
        mView = null;
    }

    public void setGuests(List<Guest> items)
    {
        // A null list, as from a search before the first load, leaves the adapter as it is.
        if(items == null)
        {
            return;
        }

        if(adapter == null)
        {
            adapter = new GuestlistAdapter(items);
            StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);
            mView.getRecyclerView().setAdapter(adapter);
            mView.getRecyclerView().addItemDecoration(decor);
        }
        else
        {
            adapter.swap(items);
        }
    }
}
