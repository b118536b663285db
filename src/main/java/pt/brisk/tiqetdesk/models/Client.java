/*
 * Holds a client's name, access, balance, level, contact details and product offers. It is filled
 * from JSON through Gson field names, such as login_external_id, and passed between components as
 * a Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. gender, birthDate and loginExternalId are not parcelled, so they come back null after a
 * round trip. Every offer read back from a parcel is marked as for sale.
 */
package pt.brisk.tiqetdesk.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pt.brisk.tiqetdesk.models.api.ClientData;

public class Client implements Parcelable {

    public static final int AGE_BRACKET_1 = 1;
    public static final int AGE_BRACKET_2 = 2;
    public static final int AGE_BRACKET_3 = 3;
    public static final int AGE_BRACKET_4 = 4;
    public static final int AGE_BRACKET_5 = 5;
    public static final int AGE_BRACKET_6 = 6;

    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";
    public static final String GENDER_UNDISCLOSE = "other";

    String access;

    double balance;
    String barlevel;

    String name;
    String read;

    String phone;
    String email;
    String gender;
    String birthDate;

    @SerializedName("login_external_id")
    String loginExternalId;

    List<Product> product_offers;

    /**
     * Stored as an int flag. Only the value 1 reads as true in isAskData, so 0, 2 or -1 all read
     * as false.
     */
    int askData;

    public Client() {
    }

    public Client(Parcel in) {
        name = in.readString();
        access = in.readString();
        balance = in.readDouble();
        barlevel = in.readString();
        read = in.readString();
        phone = in.readString();
        email = in.readString();
        product_offers = new ArrayList<>();
        // readTypedList fills the list through Product.CREATOR, so the list must exist before the
        // call.
        in.readTypedList(product_offers, Product.CREATOR);
        // Every unparcelled offer gets setSale(true), whatever its state was before it was
        // written.
        for (int i = 0; i < product_offers.size(); i++) {
            product_offers.get(i).setSale(true);
        }
        askData = in.readInt();
    }

    public ClientData getClientData() {
        // The fifth argument is the literal 0, not a field. loginExternalId and gender are set
        // only by JSON mapping here, so they are null for a client that was built by hand or
        // unparcelled.
        return new ClientData(
                loginExternalId,
                email,
                name,
                phone,
                0,
                gender
        );
    }

    public List<Product> getOrganizedProductOffers() {
        // Returns a copy, so callers can reorder it without touching product_offers; it does no
        // sorting itself. It throws NullPointerException if product_offers was never set, for
        // example after the no-arg constructor.
        return new ArrayList<>(product_offers);
    }

    public static final Creator<Client> CREATOR = new Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel in) {
            return new Client(in);
        }

        @Override
        public Client[] newArray(int size) {
            return new Client[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAccess() {
        return access;
    }

    public double getBalance() {
        return balance;
    }

    public int getAskData() {
        return askData;
    }

    public boolean isAskData() {
        return askData == 1;
    }

    public String getBarlevel() {
        return barlevel;
    }

    public String getRead() {
        return read;
    }

    public List<Product> getProduct_offers() {
        return product_offers;
    }

    /**
     * Returns the same field as getBalance.
     */
    public double getCurrentBalance() {
        return balance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    /**
     * The float is widened to double, so 0.1f is stored as roughly 0.10000000149, not 0.1.
     */
    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setAskData(int askData) {
        this.askData = askData;
    }

    public void setBarlevel(String barlevel) {
        this.barlevel = barlevel;
    }

    public void setRead(String read) {
        this.read = read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must stay in the same order as the reads in the Parcel constructor, or
        // later fields are decoded from the wrong bytes.
        dest.writeString(name);
        dest.writeString(access);
        dest.writeDouble(balance);
        dest.writeString(barlevel);
        dest.writeString(read);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeTypedList(product_offers);
        dest.writeInt(askData);
    }

    @Override
    public String toString() {
        // Contact details and offers are left out; null fields print as "null".
        return "Name: " + name + "\n Access: " + access + "\n Balance: " + balance + "\n Level: " + barlevel;
    }
}
