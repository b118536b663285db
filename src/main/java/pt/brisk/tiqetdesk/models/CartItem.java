package pt.brisk.tiqetdesk.models;

/**
 * One row of the POS cart: one unit of a product.
 */
public class CartItem {

    Product product;

    public CartItem(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
