/*
 * Drives the point of sale for one client. The catalogue is shown from the database, where it is
 * kept per staff token (ticketingId); products.php refreshes it on opening, and when that fails the
 * last stored catalogue stays. Product and offer taps fill the cart; an offer leaves the offers
 * list while it is in the cart. Checkout posts the cart to order.php and closes the screen with the
 * response.
 */
package pt.brisk.tiqetdesk.mvp.pos;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pt.brisk.tiqetdesk.adapters.CartAdapter;
import pt.brisk.tiqetdesk.adapters.ProductsAdapter;
import pt.brisk.tiqetdesk.models.CartItem;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.Collection;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.models.Product;
import pt.brisk.tiqetdesk.models.api.MakeOrderRequest;
import pt.brisk.tiqetdesk.models.api.ProductRequest;
import pt.brisk.tiqetdesk.mvp.Presenter;
import pt.brisk.tiqetdesk.mvp.web.UrlActivity;
import pt.brisk.tiqetdesk.utils.AccountManager;

public class PosPresenter extends Presenter<PosView> {

    public static final String TAG = "PosPresenter";

    private Client mClient;
    /**
     * The staff token the catalogue is stored and read under.
     */
    private String mTicketingId;
    private final List<CartItem> mCart = new ArrayList<>();
    private List<Product> mOffers;

    private ProductsAdapter mProductsAdapter;
    private ProductsAdapter mOffersAdapter;
    private CartAdapter mCartAdapter;

    /**
     * Blocks a second checkout while an order is in flight; an error clears it so the user can
     * retry.
     */
    boolean isWorking = false;

    PosPresenter(PosView view, Client client) {
        super(view);
        mClient = client;
        mTicketingId = AccountManager.getInstance().getActiveAccount().getStaffToken();
        mView.setName(mClient.getName());
        mView.setBalance(mClient.getBalance());

        mProductsAdapter = new ProductsAdapter(loadProducts());
        disposables.add(mProductsAdapter.getOnProductClick().subscribe(this::addToCart));
        mView.setProducts(mProductsAdapter);

        mOffers = mClient.getOrganizedProductOffers();
        // Offers are sales whether or not the client came through a parcel.
        for (Product offer : mOffers) {
            offer.setSale(true);
        }
        mOffersAdapter = new ProductsAdapter(mOffers);
        disposables.add(mOffersAdapter.getOnProductClick().subscribe(this::addToCart));
        mView.setOffers(mOffersAdapter);

        mCartAdapter = new CartAdapter(mCart);
        disposables.add(mCartAdapter.getOnRemoveClick().subscribe(this::removeFromCart));
        mView.setCart(mCartAdapter);

        updateLabels();
        fetchProducts();
    }

    @Override
    public void onDettach() {
        mView = null;
        // Clearing the disposables cancels a pending request so its callbacks never reach the
        // now-null view.
        disposables.clear();
    }

    /**
     * The stored catalogue as rows: each collection followed by its products.
     */
    private List<Object> loadProducts() {
        List<Object> rows = new ArrayList<>();
        for (Collection collection : database.getCollectionDao().getCollections(mTicketingId)) {
            rows.add(collection);
            // The DAO reads a collection's products for every token, so only this token's are
            // kept.
            for (Product product : database.getProductDao().getProductsWithCollection(0, Integer.MAX_VALUE, collection.getId())) {
                if (mTicketingId.equals(product.getTicketingId())) {
                    rows.add(product);
                }
            }
        }
        return rows;
    }

    /**
     * Replaces this token's stored catalogue with the fetched one.
     */
    private void saveProducts(List<Collection> collections) {
        database.runInTransaction(() -> {
            database.getProductDao().nukeTable(mTicketingId);
            database.getCollectionDao().nukeTable(mTicketingId);
            for (Collection collection : collections) {
                collection.setTicketingId(mTicketingId);
                database.getCollectionDao().insert(collection);
                if (collection.getProducts() == null) continue;
                for (Product product : collection.getProducts()) {
                    product.setTicketingId(mTicketingId);
                    product.setCollectionId(collection.getId());
                    database.getProductDao().insert(product);
                }
            }
        });
    }

    void fetchProducts() {
        mView.showLoadingView();
        api.getProducts()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Collection>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<Collection> collections) {
                        saveProducts(collections);
                        mProductsAdapter.swap(loadProducts());
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The catalogue already shown from the database stays.
                        e.printStackTrace();
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void addToCart(Product product) {
        mCart.add(new CartItem(product));
        // An offer is used once, so it leaves the offers list while it is in the cart.
        if (product.isSale()) {
            mOffers.remove(product);
            mOffersAdapter.swap(mOffers);
            if (mOffers.isEmpty()) {
                mView.showProducts();
            }
        }
        mCartAdapter.swap(mCart);
        updateLabels();
    }

    void removeFromCart(CartItem item) {
        mCart.remove(item);
        if (item.getProduct().isSale()) {
            mOffers.add(item.getProduct());
            mOffersAdapter.swap(mOffers);
        }
        mCartAdapter.swap(mCart);
        updateLabels();
    }

    private BigDecimal getTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (CartItem item : mCart) {
            total = total.add(BigDecimal.valueOf(item.getProduct().getPrice()));
        }
        return total;
    }

    private void updateLabels() {
        BigDecimal total = getTotal();
        BigDecimal balance = BigDecimal.valueOf(mClient.getCurrentBalance());
        // Trailing zeros are stripped, so a total of 3.0 shows "3"; with a balance of 25 the
        // remaining label shows "22".
        mView.setNumItems(mCart.size());
        mView.setTotal(total.stripTrailingZeros().toPlainString());
        mView.setRemainingBalance(balance.subtract(total).stripTrailingZeros().toPlainString());
        mView.enableCheckout(!mCart.isEmpty());
        mView.showOffersButton(!mOffers.isEmpty());
    }

    void onCheckoutClick() {
        if (isWorking || mCart.isEmpty()) return;
        isWorking = true;
        mView.showLoadingView();

        // One order line per unit, each with its product's price.
        List<ProductRequest> products = new ArrayList<>();
        for (CartItem item : mCart) {
            products.add(new ProductRequest(item.getProduct().getId(), item.getProduct().getPrice()));
        }
        String price = getTotal().stripTrailingZeros().toPlainString();

        api.makeOrder(new MakeOrderRequest(mClient.getRead(), price, products))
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
                        isWorking = false;
                        e.printStackTrace();
                        mView.hideLoadingView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void onCancelClick() {
        mView.finishView();
    }

    void onOffersClick() {
        mView.showOffers();
    }

    void onProductsClick() {
        mView.showProducts();
    }

    void onHelpClick() {
        // The help page gets the client's read, the active event id and the access token as query
        // parameters, as on the top-up screen.
        String helpUrl = "https://desk.vendor.example/external/administrators.php?read=" + this.mClient.getRead();
        helpUrl += "&event_id=" + AccountManager.getInstance().getActiveAccount().getEventId();
        helpUrl += "&token=" + AccountManager.getInstance().getAccessToken();

        int role = AccountManager.getInstance().getActiveAccount().getStaffRole();

        UrlActivity.startActivity(mView.getBaseActivity(), helpUrl, "Help", role);
    }
}
