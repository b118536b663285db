/*
 * Persistence contract for Product rows: batch writes, clearing by ticketingId, and a lookup
 * taking skip, max and collectionId arguments.
 */
package pt.brisk.tiqetdesk.persistence;

import java.util.List;

import pt.brisk.tiqetdesk.models.Product;

public interface ProductDAO {

    void insert(Product... products);

    void delete(Product... products);

    void update(Product... products);


    void nukeTable(String ticketingId);


    List<Product> getProductsWithCollection(int skip, int max, String collectionId);

}
