/*
 * Sends a check-in or check-out request for one client and closes the screen with the reply. The
 * constructor shows the client's name and shows the Out button only when the client's access is
 * "out". isWorking blocks a second tap while a request is pending. It resets only on error,
 * because success finishes the view. Requests run on a new thread and report on the main thread,
 * and their disposables are cleared in onDettach.
 */
package pt.brisk.tiqetdesk.mvp.checkin;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.models.api.ClientCheckin;
import pt.brisk.tiqetdesk.models.api.ClientCheckout;
import pt.brisk.tiqetdesk.mvp.Presenter;

public class CheckInPresenter extends Presenter<CheckInView> {

    public static final String TAG = "CheckInPresenter";

    private Client mClient;
    /**
     * True from a tap until a request fails; this guards against duplicate submissions.
     */
    private boolean isWorking = false;

    CheckInPresenter(CheckInView view, Client client) {
        super(view);
        mClient = client;
        mView.setName(mClient.getName());
        if (mClient.getAccess().equals("out")) {
            mView.showOutButton();
        } else {
            mView.hideOutButton();
        }
    }

    @Override
    public void onDettach() {
        mView = null;
        disposables.clear();
    }

    void onInClick() {
        if (isWorking) {
            return;
        }

        isWorking = true;

        mView.showLoadingView();
        // Only the client's read value goes to the server, wrapped with checkin code "1".
        api.checkin(new ClientCheckin(mClient.getRead()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDettach cancel it if the screen
                        // closes first.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DefaultResponse defaultResponse) {
                        mView.hideLoadingView();
                        mView.finishView(defaultResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Reset so the user can retry; the loading overlay is hidden as well.
                        isWorking = false;
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    void onOutClick() {
        if (isWorking) {
            return;
        }

        isWorking = true;
        // No loading overlay is shown for check-out; the body carries checkin code "2".
        api.checkout(new ClientCheckout(mClient.getRead()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DefaultResponse defaultResponse) {
                        mView.finishView(defaultResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Lets either button start a new request after a failed check-out.
                        isWorking = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
