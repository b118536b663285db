package pt.brisk.tiqetdesk.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.List;

/**
 * A product collection from products.php, stored in the `collections` table per ticketingId (the
 * staff token it was fetched with). Its products are stored apart, in the `products` table.
 */
@Entity(tableName = "collections", primaryKeys = {"id", "ticketingId"})
public class Collection {

    @NonNull
    String id = "";

    @NonNull
    String ticketingId = "";

    String name;

    @Ignore
    List<Product> products;

    public Collection() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getTicketingId() {
        return ticketingId;
    }

    public void setTicketingId(@NonNull String ticketingId) {
        this.ticketingId = ticketingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "Collection: " + id + " " + name;
    }
}
