/*
 * Drives a top-up screen for one client. Number-pad taps build an amount in the view's input text,
 * and the insert and preset buttons add amounts into a running BigDecimal total that updateLabels
 * mirrors into the view. Checkout opens a payment-method dialog whose callback records the method
 * and calls doCheckout, which posts the request off the main thread. The total and isWorking are
 * shared between click handlers and that asynchronous request.
 */
package pt.brisk.tiqetdesk.mvp.topup;

import android.widget.Button;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import pt.brisk.tiqetdesk.interfaces.MetodoPagamentoCallback;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.models.MetodoPagamento;
import pt.brisk.tiqetdesk.models.api.TopupRequest;
import pt.brisk.tiqetdesk.mvp.Presenter;
import pt.brisk.tiqetdesk.mvp.web.UrlActivity;
import pt.brisk.tiqetdesk.utils.AccountManager;
import pt.brisk.tiqetdesk.views.DialogMetodoPagamento;

public class TopupPresenter extends Presenter<TopupView> {

    private Client mClient;
    /**
     * Method code sent with the top-up: 0 until chosen, 1 after cash, 2 after MB, set just before
     * doCheckout runs.
     */
    private int mMetodoPagamento;
    public static final String TAG = "TopupPresenter";
    /**
     * Running top-up total; set back to zero only by onRemoveItemClick.
     */
    BigDecimal value;

    TopupPresenter(TopupView view, Client client) {
        super(view);
        mClient = client;
        mView.setName(mClient.getName());
        mView.setBalance(mClient.getBalance());
        value = BigDecimal.ZERO;
        mMetodoPagamento = 0;
        mView.enableCheckout(false);
    }

    @Override
    public void onDettach() {
        mView = null;
        // Clearing the disposables cancels a pending request so its callbacks never reach the
        // now-null view.
        disposables.clear();
    }

    public void onInsertClick() {
        // Parses the typed text as a double, e.g. "12.5" adds 12.5 to the total, then the field
        // resets to "0".
        BigDecimal valueInput = BigDecimal.valueOf(Double.valueOf(mView.getInputText()));
        value=value.add(valueInput);
        updateLabels();
        mView.setInputText("0");
    }

    /**
     * Blocks a second checkout while a request is in flight; an error clears it so the user can
     * retry.
     */
    boolean isWorking  = false;
    void doCheckout(){
        if(isWorking) return;
        mView.showLoadingView();
        isWorking = true;
        // The amount travels as the BigDecimal's string form, e.g. "12.5", with the client's read
        // and method code.
        // The request runs on a new thread, and results come back on the main thread because the
        // callbacks touch the view.
        api.topup(new TopupRequest(this.mClient.getRead(), value+"", mMetodoPagamento))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull DefaultResponse response) {
                        mView.finishView(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Clearing the flag and hiding the loading view lets checkout be tried
                        // again.
                        isWorking = false;
                        e.printStackTrace();
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onCheckoutClick() {
        DialogMetodoPagamento pagamento = new DialogMetodoPagamento();
        pagamento.setParams(mMetodoPagamentoCallback, value);
        pagamento.show(mView.getBaseActivity().getSupportFragmentManager(), "metodo_pagamento");
    }

    private MetodoPagamentoCallback mMetodoPagamentoCallback = new MetodoPagamentoCallback() {
        @Override
        public void onCashClick() {
            mMetodoPagamento = MetodoPagamento.DINHEIRO;
            doCheckout();
        }

        @Override
        public void onMbClick() {
            mMetodoPagamento = MetodoPagamento.MULTIBANCO;
            doCheckout();
        }
    };

    public void onCancelClick() {
        mView.finishView();
    }


    void onHelpClick() {
        // The help page gets the client's read, the active event id and the access token as query
        // parameters.
        String helpUrl  = "https://desk.vendor.example/external/administrators.php?read=" + this.mClient.getRead();
        helpUrl += "&event_id="+ AccountManager.getInstance().getActiveAccount().getEventId();
        helpUrl += "&token="+ AccountManager.getInstance().getAccessToken();

        int role = AccountManager.getInstance().getActiveAccount().getStaffRole();

        UrlActivity.startActivity(mView.getBaseActivity(), helpUrl, "Help", role);
    }

    public void onAppendClick(Button b) {
        String digit = b.getText().toString();
        String text = mView.getInputText();
        // Input longer than eight characters drops its first character, e.g. "123456789" becomes
        // "23456789" before the digit is appended.
        if (text.length() > 8) {
            text = text.substring(1, 9);
        }
        // A zero entry without a decimal point is replaced, so "0" then 5 gives "5", while "0."
        // then 5 gives "0.5".
        if (Double.valueOf(text) == 0 && !text.contains(".")) {
            mView.setInputText(digit);
        } else {
            mView.setInputText(text + digit);
        }
    }

    public void onAppendDecimal() {
        String text = mView.getInputText();
        if (text.length() > 8) {
            text = text.substring(1, 9);
        }
        if (!text.contains(".")) {
            mView.setInputText(text + ".");
        }
    }

    public void onTopupClick(Button b) {
        String amount = b.getText().toString();
        // The button's label is the amount itself, e.g. a "20" button adds 20.
        double entry = Double.valueOf(amount);
        value = value.add(BigDecimal.valueOf(entry));
        this.updateLabels();
    }

    public void onRemoveItemClick() {
        value = BigDecimal.ZERO;
        mView.enableCheckout(false);
        mView.hideItem();
        mView.hideRemainingBalance();
    }

    private void updateLabels() {
        BigDecimal currentBalance = BigDecimal.valueOf(this.mClient.getCurrentBalance());
        // Trailing zeros are stripped, so a total of 10.0 shows "10"; with a current balance of
        // 5.5 the remaining label shows "15.5".
        mView.setItemText(value.stripTrailingZeros().toPlainString());
        mView.setRemainingBalance(value.add(currentBalance).stripTrailingZeros().toPlainString());
        mView.showItem();
        mView.showRemainingBalance();
        mView.enableCheckout(value.compareTo(BigDecimal.ZERO) > 0);
    }

    public BigDecimal getCurrentValue() {
        return value;
    }
}
