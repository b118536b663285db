/*
 * Represents a guest list entry that is stored in the Room guests table, passed between components
 * as a Parcelable, and matched against search text. Email is the primary key, so rows are unique
 * by email. The parcel constructor and writeToParcel keep the same seven-field order, and
 * testFilter compares normalised forms of four of those fields.
 */
package pt.brisk.tiqetdesk.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import pt.brisk.tiqetdesk.utils.Utils;

/**
 * A guest of the guest list, stored in the `guests` table keyed by email.
 */
@Entity(tableName = "guests")
public class Guest implements Parcelable {

    String name;
    String company;
    String phone;

    /**
     * Room needs a non-null primary key; the non-null default keeps a guest made with the no-arg
     * constructor valid until setEmail is called.
     */
    @PrimaryKey
    @NonNull
    String email = "";

    String field1;
    String field2;
    String read;

    public Guest() {
    }

    /**
     * Fields are read in the exact order writeToParcel writes them: name, company, phone, email,
     * field1, field2, read. Moving one in only one place shifts every later value.
     */
    protected Guest(Parcel in) {
        name = in.readString();
        company = in.readString();
        phone = in.readString();
        email = in.readString();
        field1 = in.readString();
        field2 = in.readString();
        read = in.readString();
    }

    public static final Creator<Guest> CREATOR = new Creator<Guest>() {
        @Override
        public Guest createFromParcel(Parcel in) {
            return new Guest(in);
        }

        @Override
        public Guest[] newArray(int size) {
            return new Guest[size];
        }
    };

    /**
     * Whether the name, company, email or phone holds the text, ignoring case and accents.
     */
    public boolean testFilter(String text) {
        // text must be non-null, since trim is called on it. The needle gets the same
        // getStrippedName-then-lowercase treatment as each field, so both sides are compared in
        // the same form.
        String needle = Utils.getStrippedName(text.trim()).toLowerCase();
        for (String value : new String[]{name, company, email, phone}) {
            // Null fields are skipped, not matched, and the first match stops the loop; field1,
            // field2 and read are never searched.
            if (value != null && Utils.getStrippedName(value).toLowerCase().contains(needle)) {
                return true;
            }
        }
        return false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    public void setEmail(@NonNull String email) {
        this.email = email;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getRead() {
        return read;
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
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(field1);
        dest.writeString(field2);
        dest.writeString(read);
    }

    @Override
    public String toString() {
        // Only name, email and read are included, which is enough to tell guests apart in logs.
        return "Name: " + name + "\n Email: " + email + "\n Read: " + read;
    }
}
