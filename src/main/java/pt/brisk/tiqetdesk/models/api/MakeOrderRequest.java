/*
 * Order request body that pairs a read value and a price string with a list of ProductRequest
 * entries; all three are set once at construction.
 */
package pt.brisk.tiqetdesk.models.api;

import java.util.List;

public class MakeOrderRequest {

    private String read;
    private String price;
    private List<ProductRequest> products;

    public MakeOrderRequest(String read, String price, List<ProductRequest> products) {
        this.read = read;
        this.price = price;
        this.products = products;
    }

}
