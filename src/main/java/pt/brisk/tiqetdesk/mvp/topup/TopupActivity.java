/*
 * Runs the top-up screen, a passive view that forwards every button press to a TopupPresenter
 * built from the Client passed in the launch intent. The presenter drives the display back through
 * the TopupView methods: input text, name, balances, the single item row, the checkout button and
 * the loading overlay. The screen closes either with no result or with RESULT_OK and a
 * DefaultResponse extra for the launching activity to read. Key events are not passed on, so the
 * on-screen keypad is the only way to change the amount.
 */
package pt.brisk.tiqetdesk.mvp.topup;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.utils.Utils;

public class TopupActivity extends BaseActivity implements TopupView {
    @BindView(R.id.tvInput)
    TextView tvInput;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvRemaining)
    TextView tvRemaining;

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.llDrinkContainer)
    LinearLayout llDrinkContainer;

    @BindView(R.id.llRemainingContainer)
    LinearLayout llRemainingContainer;

    @BindView(R.id.rvItems)
    RecyclerView rvItems;

    @BindView(R.id.rlItemContainer)
    RelativeLayout rlItemContainer;

    @BindView(R.id.tvItem)
    TextView tvItem;

    @BindView(R.id.bCheckout)
    Button bCheckout;

    @BindView(R.id.vLoading)
    RelativeLayout vLoading;

    private TopupPresenter mPresenter;

    /**
     * Starts the screen for a result, so the caller receives it in its own onActivityResult under
     * request code GatewayActivity.RESULT_TOPUP, paired with the "response" extra that
     * finishView(DefaultResponse) sets.
     */
    public static void startActivity(BaseActivity activity, Client client) {
        Intent startIntent = new Intent(activity, TopupActivity.class);
        startIntent.putExtra("client", client);
        activity.startActivityForResult(startIntent, GatewayActivity.RESULT_TOPUP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);
        // Binding must come right after setContentView, since the visibility calls below read the
        // bound fields and would otherwise hit null.
        ButterKnife.bind(this);

        // The total, drink, remaining-balance, item-list and item sections start hidden; the
        // presenter shows the remaining balance and item later through the show methods.
        tvTotal.setVisibility(View.GONE);
        llDrinkContainer.setVisibility(View.GONE);
        llRemainingContainer.setVisibility(View.GONE);
        rvItems.setVisibility(View.GONE);
        rlItemContainer.setVisibility(View.GONE);

        Client client = getIntent().getParcelableExtra("client");
        // The presenter is created last so that any view calls it makes find every field bound; a
        // missing "client" extra gives it null.
        mPresenter = new TopupPresenter(this, client);
    }

    /**
     * Eight preset buttons share one handler, and the clicked view is passed on cast to Button, so
     * a non-Button with one of these ids would throw ClassCastException.
     */
    @OnClick({R.id.bTop1, R.id.bTop5, R.id.bTop10, R.id.bTop15, R.id.bTop20, R.id.bTop25, R.id.bTop30, R.id.bTop40})
    public void onTopClick(View button) {
        mPresenter.onTopupClick((Button) button);
    }

    /**
     * The ten digit keys pass the pressed Button to the presenter the same way.
     */
    @OnClick({R.id.bInsert0, R.id.bInsert1, R.id.bInsert2, R.id.bInsert3, R.id.bInsert4, R.id.bInsert5, R.id.bInsert6, R.id.bInsert7, R.id.bInsert8, R.id.bInsert9})
    public void onInsertClick(View button) {
        mPresenter.onAppendClick((Button) button);
    }

    @OnClick(R.id.bInsertDecimal)
    public void onDecimalClick() {
        mPresenter.onAppendDecimal();
    }

    @OnClick(R.id.bInsert)
    public void onInsertClick() {
        mPresenter.onInsertClick();
    }

    @OnClick(R.id.bCancel)
    public void onCancelClick() {
        mPresenter.onCancelClick();
    }

    @OnClick(R.id.bCheckout)
    public void onCheckoutClick() {
        mPresenter.onCheckoutClick();
    }

    @OnClick(R.id.bRemoveItem)
    public void onRemoveItemClick() {
        mPresenter.onRemoveItemClick();
    }

    @OnClick(R.id.bHelp)
    public void onHelpClick() {
        mPresenter.onHelpClick();
    }

    @Override
    public String getInputText() {
        return tvInput.getText().toString();
    }

    @Override
    public void setInputText(String text) {
        tvInput.setText(text);
    }

    @Override
    public void setName(String name) {
        tvName.setText(name);
    }

    @Override
    public void setBalance(double balance) {
        tvBalance.setText(Utils.fmt(balance));
    }

    /**
     * The euro sign is appended here, so callers pass the bare amount; setItemText below does the
     * same.
     */
    @Override
    public void setRemainingBalance(String balance) {
        tvRemaining.setText(balance + "€");
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void finishView(DefaultResponse response) {
        // The overlay is hidden before the result is set and the activity finishes.
        hideLoadingView();

        Intent intent = new Intent();
        intent.putExtra("response", response);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showRemainingBalance() {
        llRemainingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRemainingBalance() {
        llRemainingContainer.setVisibility(View.GONE);
    }

    @Override
    public void showItem() {
        rlItemContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideItem() {
        rlItemContainer.setVisibility(View.GONE);
    }

    @Override
    public void setItemText(String itemText) {
        tvItem.setText(itemText + "€");
    }

    @Override
    public void enableCheckout(boolean enable) {
        bCheckout.setEnabled(enable);
    }

    @Override
    public void showLoadingView() {
        vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDettach();
        super.onDestroy();
    }
}
