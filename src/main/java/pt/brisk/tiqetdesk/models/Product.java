/*
 * Represents a product row in the Room products table, keyed by id, collection id and ticketingId
 * together, so the same product id can be stored once per collection and per token. Gson maps the
 * snake_case collection keys onto the camelCase fields. The parcel constructor and writeToParcel
 * share a six-field order. The sale flag is left out of both the table and the parcel.
 */
package pt.brisk.tiqetdesk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

/**
 * A product of a collection or a client's offer. Stored in the `products` table per ticketingId
 * (the staff token it was fetched with); the sale flag marks an offer and is neither stored nor
 * parcelled.
 */
@Entity(tableName = "products", primaryKeys = {"id", "collectionId", "ticketingId"})
public class Product implements Parcelable {

    @NonNull
    String id = "";

    // Part of the primary key, hence the non-null default; Gson fills it from the JSON key
    // collection_id.
    @NonNull
    @SerializedName("collection_id")
    String collectionId = "";

    @SerializedName("collection_name")
    String collectionName;

    // Also part of the key; not set by @SerializedName, so it is assigned after parsing.
    @NonNull
    String ticketingId = "";

    String name;

    // BigDecimal.valueOf reads a double through Double.toString, so adding prices of 0.1 and 0.2
    // gives exactly 0.3 instead of the binary sum.
    double price;

    // @Ignore keeps the flag out of the table, and it is also not parcelled, so a product rebuilt
    // from either has sale false.
    @Ignore
    boolean sale;

    public Product() {
    }

    // The order must match writeToParcel: id, collectionId, collectionName, ticketingId, name,
    // price. sale is not read, so it keeps its default false.
    protected Product(Parcel in) {
        id = in.readString();
        collectionId = in.readString();
        collectionName = in.readString();
        ticketingId = in.readString();
        name = in.readString();
        price = in.readDouble();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(@NonNull String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isSale() {
        return sale;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(collectionId);
        dest.writeString(collectionName);
        dest.writeString(ticketingId);
        dest.writeString(name);
        // The price is written last, as a double, matching the readDouble at the end of the parcel
        // constructor.
        dest.writeDouble(price);
    }

    @Override
    public String toString() {
        return "Product: " + id + " " + name + " " + price;
    }
}
