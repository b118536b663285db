/*
 * Calls the point-of-sale presenter makes on its screen: client name and balance, the product,
 * offer and cart lists, the cart's count, total and remaining balance, loading state, checkout
 * button, and closing with or without a response.
 */
package pt.brisk.tiqetdesk.mvp.pos;

import pt.brisk.tiqetdesk.adapters.CartAdapter;
import pt.brisk.tiqetdesk.adapters.ProductsAdapter;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.DeskView;

public interface PosView extends DeskView {
    void setName(String name);
    void setBalance(double balance);
    void setRemainingBalance(String balance);
    void setTotal(String total);
    void setNumItems(int numItems);
    void setProducts(ProductsAdapter adapter);
    void setOffers(ProductsAdapter adapter);
    void setCart(CartAdapter adapter);
    void showProducts();
    void showOffers();
    /**
     * The offers button shows only while the client has offers left.
     */
    void showOffersButton(boolean show);
    void enableCheckout(boolean enable);
    void showLoadingView();
    void hideLoadingView();
    void finishView();
    void finishView(DefaultResponse response);
}
