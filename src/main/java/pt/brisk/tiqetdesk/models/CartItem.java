package pt.brisk.tiqetdesk.models;

/**
 * One row of the POS cart: a product and how many of it are in the cart.
 */
public class CartItem {

    Product product;
    int quantity;

    public CartItem(Product product) {
        this(product, 1);
    }

    public CartItem(Product product, int quantity) {
        this.product = product;
        this.quantity = quantity;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The product's price times the quantity.
     */
    public double getTotal() {
        return product.getPrice() * quantity;
    }
}
