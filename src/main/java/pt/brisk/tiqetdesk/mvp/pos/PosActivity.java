/*
 * Runs the point-of-sale screen, a passive view that forwards every button press to a PosPresenter
 * built from the Client passed in the launch intent. Products (by collection) or the client's
 * offers fill the upper part; the cart, its number of items, total and remaining balance the
 * lower. The screen closes either with no result or with RESULT_OK and a DefaultResponse extra for
 * the launching activity to read.
 */
package pt.brisk.tiqetdesk.mvp.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.adapters.CartAdapter;
import pt.brisk.tiqetdesk.adapters.ProductsAdapter;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.utils.Utils;

public class PosActivity extends BaseActivity implements PosView {

    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;

    @BindView(R.id.rvOffers)
    RecyclerView rvOffers;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvRemaining)
    TextView tvRemaining;

    @BindView(R.id.tvBalance)
    TextView tvBalance;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.tvNumItems)
    TextView tvNumItems;

    @BindView(R.id.llDrinkContainer)
    LinearLayout llDrinkContainer;

    @BindView(R.id.llRemainingContainer)
    LinearLayout llRemainingContainer;

    @BindView(R.id.rvItems)
    RecyclerView rvItems;

    @BindView(R.id.bCheckout)
    Button bCheckout;

    @BindView(R.id.rlItemContainer)
    RelativeLayout rlItemContainer;

    @BindView(R.id.vLoading)
    RelativeLayout vLoading;

    @BindView(R.id.rlOffersContainer)
    RelativeLayout rlOffersContainer;

    @BindView(R.id.rlProductsContainer)
    RelativeLayout rlProductsContainer;

    @BindView(R.id.bOfertas)
    Button bOffers;

    private PosPresenter mPresenter;

    /**
     * Starts the screen for a result, so the caller receives it in its own onActivityResult under
     * GatewayActivity.RESULT_POS, paired with the "response" extra that finishView(DefaultResponse)
     * sets.
     */
    public static void startActivity(BaseActivity activity, Client client) {
        Intent startIntent = new Intent(activity, PosActivity.class);
        startIntent.putExtra("client", client);
        activity.startActivityForResult(startIntent, GatewayActivity.RESULT_POS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos);
        ButterKnife.bind(this);

        // The single item row belongs to the top-up screen; here the cart list shows the items.
        rlItemContainer.setVisibility(View.GONE);
        tvTotal.setVisibility(View.VISIBLE);
        llDrinkContainer.setVisibility(View.VISIBLE);
        llRemainingContainer.setVisibility(View.VISIBLE);
        rvItems.setVisibility(View.VISIBLE);
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        showProducts();

        Client client = getIntent().getParcelableExtra("client");
        // The presenter is created last so that any view calls it makes find every field bound.
        mPresenter = new PosPresenter(this, client);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDettach();
        super.onDestroy();
    }

    @OnClick(R.id.bCheckout)
    public void onCheckoutClick() {
        mPresenter.onCheckoutClick();
    }

    @OnClick(R.id.bOfertas)
    public void onOfertasClick() {
        mPresenter.onOffersClick();
    }

    @OnClick(R.id.bCancel)
    public void onCancelClick() {
        mPresenter.onCancelClick();
    }

    @OnClick(R.id.bHelp)
    public void onHelpClick() {
        mPresenter.onHelpClick();
    }

    @OnClick(R.id.bListaProdutos)
    public void onProductsClick() {
        mPresenter.onProductsClick();
    }

    /**
     * Products and offers show as a grid of buttons, with collection headers across the full
     * width.
     */
    private void setGrid(RecyclerView recyclerView, ProductsAdapter adapter) {
        final int spans = Utils.isTablet(this) ? 5 : 3;
        GridLayoutManager manager = new GridLayoutManager(this, spans);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? spans : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setProducts(ProductsAdapter adapter) {
        setGrid(rvProducts, adapter);
    }

    @Override
    public void setOffers(ProductsAdapter adapter) {
        setGrid(rvOffers, adapter);
    }

    @Override
    public void setCart(CartAdapter adapter) {
        rvItems.setAdapter(adapter);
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
     * The euro sign is appended here, so callers pass the bare amount; setTotal does the same
     * through its string.
     */
    @Override
    public void setRemainingBalance(String balance) {
        tvRemaining.setText(balance + "€");
    }

    @Override
    public void setTotal(String total) {
        tvTotal.setText(getString(R.string.pos_total, total));
    }

    @Override
    public void setNumItems(int numItems) {
        tvNumItems.setText(String.valueOf(numItems));
    }

    @Override
    public void showProducts() {
        rlProductsContainer.setVisibility(View.VISIBLE);
        rlOffersContainer.setVisibility(View.GONE);
    }

    @Override
    public void showOffers() {
        rlOffersContainer.setVisibility(View.VISIBLE);
        rlProductsContainer.setVisibility(View.GONE);
    }

    @Override
    public void showOffersButton(boolean show) {
        bOffers.setVisibility(show ? View.VISIBLE : View.GONE);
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
}
