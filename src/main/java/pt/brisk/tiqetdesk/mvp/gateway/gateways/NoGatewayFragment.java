/*
 * Shows a screen whose guest-list container opens the guest list screen when tapped. The click
 * subscription is created with the view and disposed when the view is destroyed, and a new
 * CompositeDisposable is made on each view creation.
 */
package pt.brisk.tiqetdesk.mvp.gateway.gateways;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.mvp.guestlist.GuestlistActivity;

public class NoGatewayFragment extends Fragment
{

    /**
     * Holds the click subscription for the current view and is created in onViewCreated.
     */
    private CompositeDisposable disposables;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_gateway_nogateway, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        disposables = new CompositeDisposable();

        // throttleFirst passes the first tap and drops further taps for the next 500 ms, so a
        // double tap starts the guest list once.
        disposables.add(RxView.clicks(view.findViewById(R.id.llGuestlistContainer))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // The cast requires the host activity to be a BaseActivity, because the guest
                    // list is started for a result on that activity.
                    GuestlistActivity.startActivity((BaseActivity) getActivity());
                }));
    }

    @Override
    public void onDestroyView()
    {
        // disposables is null if the view was never created, so dispose is guarded.
        if(disposables != null)
        {
            disposables.dispose();
        }
        super.onDestroyView();
    }
}
