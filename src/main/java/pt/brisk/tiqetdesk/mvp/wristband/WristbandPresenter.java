/*
 * Performs a wristband swap for one client. A new read, from the view model or from a returned
 * activity result, goes to makeSwap, which posts the client's read and the new read to the API and
 * closes the view with the response. The constructor calls initGateway straight away, so the view
 * must accept initGateways during construction.
 */
package pt.brisk.tiqetdesk.mvp.wristband;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.models.Me;
import pt.brisk.tiqetdesk.models.api.SwapRequest;
import pt.brisk.tiqetdesk.mvp.Presenter;
import pt.brisk.tiqetdesk.mvp.gateway.qrcode.ScannerActivity;
import pt.brisk.tiqetdesk.utils.AccountManager;

public class WristbandPresenter extends Presenter<WristbandView> {

    public static final String TAG = "WristbandPresenter";
    private Client mClient;
    private Me me;
    private boolean isWorking = false;
    private Disposable timerDisposable;

    public WristbandPresenter(WristbandView view, Client client) {
        super(view);
        mClient = client;
        me = AccountManager.getInstance().getActiveAccount();
        initGateway();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            // Only a scanned code is handled; it becomes the new read.
            case ScannerActivity.CODE_SCANNER:
                String read = data.getStringExtra(ScannerActivity.EXTRA_CODE);
                makeSwap(read);
                break;
        }
    }


    public void initGateway() {
        List<Integer> gateways = new ArrayList<>();
        // The setting is a comma-separated number list; spaces are removed and bad tokens skipped,
        // e.g. "1, 2,x" yields [1, 2].
        String[] tokens = me.getWristbandGateway().replace(" ", "").split(",");
        for (String s : tokens) {
            try {
                gateways.add(Integer.valueOf(s));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        mView.initGateways(gateways);
    }

    @Override
    public void onDettach() {
        mView = null;
        disposables.clear();
    }

    void makeSwap(String read) {
        // Drops reads that arrive while a swap is in flight; both success and error clear the
        // flag.
        if(this.isWorking) return;
        this.isWorking = true;
        api.swap(new SwapRequest(mClient.getRead(), read)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<DefaultResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull DefaultResponse response) {
                isWorking = false;
                // The view model's read is cleared before the response is returned and the screen
                // closes.
                mView.resetRead();
                mView.finishView(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                isWorking = false;
                mView.setMessageColor(R.color.error);
                mView.setMessage(mView.getContext().getString(R.string.login_error_connection));
                mView.showMessage();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    void clearQueue() {
        // Disposes and forgets any pending timer, and does nothing when none is set.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }
}
