/*
 * Drives the gateway screen: it parses the active account's comma-separated gateway list, looks up
 * clients from reads (NFC, QR scan, guest list) and opens the screen that matches the staff role.
 * It also shows result banners with a sound and a ten-second auto-hide, and it adds, removes and
 * swaps stored accounts. The active account is held in me, and currentClient is shared between the
 * lookup, the data dialog and the role screens. Network calls run on a new thread and report on
 * the main thread, and their subscriptions sit in disposables until onDettach, after which mView
 * is null.
 */
package pt.brisk.tiqetdesk.mvp.gateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pt.brisk.tiqetdesk.MainActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.adapters.AccountsAdapter;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.models.Gateway;
import pt.brisk.tiqetdesk.models.Me;
import pt.brisk.tiqetdesk.models.api.ClientCheckAuto;
import pt.brisk.tiqetdesk.models.api.ClientData;
import pt.brisk.tiqetdesk.models.api.ClientRead;
import pt.brisk.tiqetdesk.mvp.Presenter;
import pt.brisk.tiqetdesk.mvp.admin.AdminActivity;
import pt.brisk.tiqetdesk.mvp.checkin.CheckInActivity;
import pt.brisk.tiqetdesk.mvp.gateway.qrcode.ScannerActivity;
import pt.brisk.tiqetdesk.mvp.guestlist.GuestlistActivity;
import pt.brisk.tiqetdesk.mvp.pos.PosActivity;
import pt.brisk.tiqetdesk.mvp.topup.NewTopupActivity;
import pt.brisk.tiqetdesk.mvp.web.UrlActivity;
import pt.brisk.tiqetdesk.mvp.wristband.WristbandActivity;
import pt.brisk.tiqetdesk.utils.AccountManager;
import pt.brisk.tiqetdesk.utils.DeskPrefs;
import pt.brisk.tiqetdesk.views.DialogLogout;

public class GatewayPresenter extends Presenter<GatewayView> {

    public static final String TAG = GatewayPresenter.class.getSimpleName();
    public static final String MIME_TEXT_PLAIN = "text/plain";

    /**
     * Client from the latest successful read, with that read attached; role screens open with it,
     * and it is cleared when a role screen or an auto check-in returns a result.
     */
    private Client currentClient = null;
    /**
     * isWorking guards auto check-in and data updates, isFetchingClient guards lookups; while a
     * flag is set, further calls return at once, so a second tap or read is dropped, not queued.
     */
    private boolean isWorking = false;
    private boolean isFetchingClient = false;
    private Me me;
    /**
     * Auto-hide timer of the banner now shown; clearQueue disposes it.
     */
    private Disposable timerDisposable;
    /**
     * Kept apart from disposables so that rebuilding the accounts list clears only the adapter's
     * click subscriptions.
     */
    private final CompositeDisposable accountClicks = new CompositeDisposable();

    /**
     * An active account must already exist, and the view must be ready, because the title,
     * gateways and accounts are pushed to it here.
     */
    GatewayPresenter(GatewayView view) {
        super(view);
        me = AccountManager.getInstance().getActiveAccount();
        mView.setTitle(me.getWorkzone());
        initGateway();
        initAccounts();
    }

    @Override
    public void onDettach() {
        // After this the presenter holds no view; clearing disposables cancels in-flight requests
        // so their callbacks do not run.
        mView = null;
        disposables.clear();
        accountClicks.clear();
        clearQueue();
    }



    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed screens change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case GatewayActivity.RESULT_LOGIN: {
                // Switches to the account the login screen made active and rebuilds the list to
                // include it.
                swapAccount(AccountManager.getInstance().getActiveAccount());
                initAccounts();
                break;
            }

            case GatewayActivity.RESULT_CHECKIN:
            case GatewayActivity.RESULT_WRIST:
            case GatewayActivity.RESULT_POS:
            case GatewayActivity.RESULT_TOPUP: {
                // data must carry a "response" extra here. The client is dropped so the next read
                // starts fresh, the response is shown, and the guest list reopens when it is the
                // only gateway.
                currentClient = null;
                handleResponse(data.getParcelableExtra("response"));
                returnToGuestList();
                break;
            }
            case GatewayActivity.RESULT_ADMIN:
                // A missing "role" extra gives 0.
                initView(data.getIntExtra("role", 0));
                break;
            case GatewayActivity.RESULT_GUEST:
                // The guest list returns a read, which is looked up like an NFC or QR read.
                fetchClient(data.getStringExtra("read"));
                break;
            // A scanned code is stored before it is looked up.
            case ScannerActivity.CODE_SCANNER:
                String reading = data.getStringExtra(ScannerActivity.EXTRA_CODE);
                DeskPrefs.getInstance().saveReading(reading);
                fetchClient(reading);
                break;
            default:
                break;
        }
    }


    private void handleResponse(DefaultResponse response) {
        Log.d(TAG, response.toString());
        // The banner is hidden before it is restyled and shown again 50 ms later through a Handler
        // on the calling thread's looper, which is the main thread for every caller here.
        mView.hideMessage();
        if (response.isOk()) {
            mView.setMessageColor(R.color.success);
            mView.playSuccessSound();
        } else {
            mView.setMessageColor(R.color.error);
            mView.playErrorSound();
        }
        mView.setMessage(response.getMessage());
        new Handler().postDelayed(() -> mView.showMessage(), 50);

        // Cancels the previous banner's timer so it cannot hide this newer message early; the new
        // timer hides it after 10 seconds.
        clearQueue();
        timerDisposable = Completable.timer(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(() -> {
            mView.hideMessage();
            if (timerDisposable != null) {
                timerDisposable.dispose();
                timerDisposable = null;
            }
        });


        // A redirect URL from the server opens in UrlActivity, titled "Checkin", with the
        // account's staff role.
        if (response.getRedirect_url() != null) {
            UrlActivity.startActivity(mView.getBaseActivity(), response.getRedirect_url(), "Checkin", me.getStaffRole());
        }
    }

    void clearQueue() {
        // The field stays set after disposal; disposing it again has no effect.
        if (timerDisposable != null) timerDisposable.dispose();
    }


    /**
     * Opens the screen associated with the given staff role.
     *
     * @param role - The staff role.
     */

    public void initView(int role) {
        mView.hideLoading();
        // Roles CHECKIN to WRISTBAND need currentClient to be set, so without a scanned client they
        // open nothing; CHECKIN with access "AUTO" checks in directly without opening a screen.
        if (currentClient == null && role >= Me.CHECKIN && role <= Me.WRISTBAND) return;
        switch (role) {
            case Me.CHECKIN:
                // Access is compared with "AUTO" exactly; any other value opens the check-in
                // screen.
                if (currentClient.getAccess().equals("AUTO")) {
                    autoCheckIn();
                } else {
                    CheckInActivity.startActivity(mView.getBaseActivity(), currentClient);
                }
                break;
            case Me.POS:
                PosActivity.startActivity(mView.getBaseActivity(), currentClient);
                break;
            case Me.TOPUP:
                Intent intent = new Intent(mView.getBaseActivity(), NewTopupActivity.class);
                intent.putExtra(NewTopupActivity.EXTRA_CLIENT, currentClient);
                // Top-up is started with RESULT_TOPUP so its response comes back through
                // onActivityResult.
                mView.getBaseActivity().startActivityForResult(intent, GatewayActivity.RESULT_TOPUP);

                break;
            case Me.WRISTBAND:
                WristbandActivity.startActivity(mView.getBaseActivity(), currentClient);
                break;
            // Although it is written before ADMIN, default matches any role not named in another
            // case. It opens the account URL with the read added, so a URL ending "?e=5" with read
            // "A1" becomes "?e=5&read=A1".
            default:
                String url = me.getUrl();
                if (currentClient != null && currentClient.getRead() != null) {
                    url += "&read=" + currentClient.getRead();
                }
                UrlActivity.startActivity(mView.getBaseActivity(), url, me.getEventName(), role);
                break;
            case Me.ADMIN:
                AdminActivity.startActivity(mView.getBaseActivity());
                break;
            // These roles deliberately open nothing.
            case Me.BENGALEIRO:
            case Me.UPGRADE_TICKET:
                break;
        }
    }

    /**
     * Opens the screen for the active account's own staff role.
     */
    public void initView() {
        initView(me.getStaffRole());
    }


    private void returnToGuestList() {
        List<Integer> customGateways = new ArrayList<>();
        // Parsing example: " 1, 3" loses its spaces, giving "1,3" and then [1, 3]; entries that
        // are not integers are logged and skipped.
        for (String gw : me.getGateway().replace(" ", "").split(",")) {
            try {
                customGateways.add(Integer.valueOf(gw));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Opens the guest list only when it is the sole gateway.
        if (customGateways.size() == 1 && customGateways.get(0) == Gateway.GUESTLIST) {
            onGuestlistClick();
        }
    }

    public void onGuestlistClick() {
        GuestlistActivity.startActivity(mView.getBaseActivity());
    }

    private void autoCheckIn() {
        if (isWorking) return;
        isWorking = true;
        mView.showLoading();
        // Sends the client's read for automatic check-in.
        api.auto(new ClientCheckAuto(currentClient.getRead()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DefaultResponse defaultResponse) {
                        // The client is cleared so the next check-in needs a new read.
                        currentClient = null;
                        clearQueue();
                        handleResponse(defaultResponse);
                        isWorking = false;
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isWorking = false;
                        mView.hideLoading();
                        // A failure is shown as a NOK banner with the connection-error text,
                        // taking the same path as a server answer.
                        DefaultResponse response = new DefaultResponse();
                        response.setStatus("NOK");
                        response.setMessage(mView.getContext().getString(R.string.login_error_connection));
                        handleResponse(response);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Initiate the custom gateway.
     * If no gateway is set in the user's data, an admin goes straight
     * to the admin screen and any other role defaults to gateway 1.
     */
    public void initGateway() {
        if (me.getGateway() == null) {
            if (me.getStaffRole() == Me.ADMIN) {
                initView();
            } else me.setGateway("1");

        }
        // For an admin with no gateway this stays false, so no pager is set up. An empty gateway
        // string yields no valid entry and an empty list.
        if (me.getGateway() != null) {
            List<Integer> customGateways = new ArrayList<>();
            for (String gw : me.getGateway().replace(" ", "").split(",")) {
                try {
                    customGateways.add(Integer.valueOf(gw));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            mView.initGateways(customGateways);
        }
    }

    private void initAccounts() {
        // A new adapter is built each time; its click streams replace the previous adapter's and
        // are cleared on detach.
        List<Me> accounts = database.getUserDao().getAccounts();
        AccountsAdapter adapter = new AccountsAdapter(accounts);
        accountClicks.clear();
        accountClicks.add(adapter.getOnAddClick().subscribe(aVoid -> showLoginView()));
        accountClicks.add(adapter.getOnAccountRemoveClick().subscribe(account -> {
            DialogLogout dialogLogout = new DialogLogout();
            // Confirming the dialog removes that account.
            dialogLogout.setParams(() -> removeAccount(account), account.getWorkzone());
            dialogLogout.show(mView.getBaseActivity().getSupportFragmentManager(), "dialog_logout");
        }));
        accountClicks.add(adapter.getOnAccountClick().subscribe(this::swapAccount));
        mView.setAccounts(adapter);
    }

    private void showLoginView() {
        MainActivity.startActivity(mView.getBaseActivity());
    }

    private void removeAccount(Me account) {
        // Staff tokens tell whether the account being removed is the active one.
        boolean wasActive = account.getStaffToken().equals(AccountManager.getInstance().getActiveAccount().getStaffToken());
        database.getUserDao().delete(account);
        List<Me> accounts = database.getUserDao().getAccounts();
        // Removing the last account logs out, wipes that token's cached products and collections
        // and closes the activity; otherwise the first remaining account becomes active if the
        // removed one was.
        if (accounts.size() == 0) {
            logout(account.getStaffToken());
            mView.logout();
        } else {
            if (wasActive) {
                swapAccount(accounts.get(0));
            }
            initAccounts();
        }
    }

    private void requestUserInformation(ClientData clientData) {
        mView.showUserInformationDialog(clientData);
    }


    /**
     * Needs currentClient to be set, which fetchClient does before the dialog opens.
     */
    public void postUserInformation(ClientData clientData) {
        if (isWorking) return;
        isWorking = true;
        HashMap<String, Object> data = clientData.getFieldParams();
        api2.updateClient(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Client>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Client client) {
                        // The read is copied from the previous client so the default URL and auto
                        // check-in still have it after the update.
                        client.setRead(currentClient.getRead());
                        currentClient = client;
                        isWorking = false;
                        mView.dismissDialog();
                        initView();
                        mView.resetRead();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the dialog stays open with its loading stopped, so the data
                        // can be submitted again.
                        mView.stopDialogLoading();
                        isWorking = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void fetchClient(final String reading) {
        // Reads that arrive while a lookup is pending are ignored.
        if (isFetchingClient) return;
        isFetchingClient = true;
        mView.showLoading();
        api.getClient(new ClientRead(reading))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Client>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Client client) {
                        currentClient = client;
                        currentClient.setRead(reading);
                        isFetchingClient = false;
                       // Clients flagged askData go to the data dialog first; the role screen
                       // opens only after the data is submitted or the dialog is closed.
                       if (client.isAskData()) {
                            requestUserInformation(client.getClientData());
                        } else {
                            initView();
                            mView.resetRead();
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "Not Ok! Err!");
                        // Any lookup failure shows an invalid-read banner and resets the read so
                        // the next tag can be taken.
                        DefaultResponse response = new DefaultResponse();
                        response.setStatus("NOK");
                        response.setMessage("Leitura inv\u00e1lida.");
                        handleResponse(response);
                        mView.resetRead();
                        mView.hideLoading();
                        e.printStackTrace();
                        isFetchingClient = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Called by the activity on every resume.
     */
    public void updateAccounts() {
        initAccounts();
    }


    /**
     * Makes the account active, stores its token, rebuilds the pager from its gateway list and
     * closes the accounts panel; an admin without gateways goes straight to the admin screen
     * through initGateway.
     */
    public void swapAccount(Me account) {
        AccountManager.getInstance().setActiveAccount(account);
        AccountManager.getInstance().saveToken(account.getStaffToken());
        me = account;
        mView.setTitle(account.getWorkzone());
        initGateway();
        mView.hideAccountsPanel();
    }

    /**
     * Ends the session and deletes the product and collection rows stored under the token.
     */
    public void logout(String token) {
        AccountManager.getInstance().logout();
        database.getProductDao().nukeTable(token);
        database.getCollectionDao().nukeTable(token);
    }

}
