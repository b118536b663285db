/*
 * Request entry that pairs a product id with its price as a double.
 */
package pt.brisk.tiqetdesk.models.api;

public class ProductRequest {

    String id;
    double price;

    public ProductRequest(String id, double price) {
        this.id = id;
        this.price = price;
    }

}
