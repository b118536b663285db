/*
 * Staff account record, saved in the Room table "accounts" with staffToken as its key, and also
 * read from JSON through the SerializedName keys. Fields missing from the JSON keep their Java
 * defaults: null for strings, 0 for numbers. tpaStripeLocationId is marked @Ignore, so Room
 * neither stores nor loads it. It is therefore null on any instance loaded from the table until it
 * is set again. The int constants ADMIN through BOX_OFFICE run from 0 to 9, one distinct value
 * each.
 */
package pt.brisk.tiqetdesk.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "accounts")
public class Me {
    /**
     * As a NonNull primary key, each token maps to at most one row, and a null token cannot be
     * stored.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("staffToken")
    String staffToken;

    @SerializedName("gateway")
    String gateway;

    @SerializedName("event_id")
    int eventId;

    @SerializedName("event_name")
    String eventName;

    @SerializedName("url")
    String url;

    @SerializedName("workzone")
    String workzone;

    @SerializedName("staff_role")
    int staffRole;

    @SerializedName("firstname")
    String firstname;

    @SerializedName("lastname")
    String lastname;

    @SerializedName("standby")
    String standby;

    @SerializedName("timeout")
    long timeout;

    @SerializedName("target_app_version")
    int targetAppVersion;

    @SerializedName("min_app_version")
    int minAppVersion;

    @SerializedName("wristband_gateway")
    String wristbandGateway;

    /**
     * Not a Room column; only the JSON mapping or the setter fills it.
     */
    @Ignore
    @SerializedName("tpa_stripe_location_id")
    String tpaStripeLocationId;

    /**
     * The role codes run from 0 to 9 with no gaps.
     */
    public static final int ADMIN = 0;
    public static final int CHECKIN = 1;
    public static final int POS = 2;
    public static final int TOPUP = 3;
    public static final int WRISTBAND = 4;
    public static final int OTHER = 5;
    public static final int BENGALEIRO = 6;
    public static final int EXTERNAL_NATIVO = 7;
    public static final int UPGRADE_TICKET = 8;
    public static final int BOX_OFFICE = 9;

    @Override
    public String toString() {
        // String concatenation prints any null name or workzone as "null".
        return "[Account] id=" + staffToken + ", this is " + firstname + " " + lastname + " on Workzone=" + workzone;
    }

    public String getWristbandGateway() {
        return wristbandGateway;
    }

    public void setWristbandGateway(String wristbandGateway) {
        this.wristbandGateway = wristbandGateway;
    }

    public String getTpaStripeLocationId() {
        return tpaStripeLocationId;
    }

    public void setTpaStripeLocationId(String tpaStripeLocationId) {
        this.tpaStripeLocationId = tpaStripeLocationId;
    }

    public String getStaffToken() {
        return staffToken;
    }

    /**
     * No null check is done here, so callers must pass a non-null token before the entity is
     * stored.
     */
    public void setStaffToken(String staffToken) {
        this.staffToken = staffToken;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWorkzone() {
        return workzone;
    }

    public void setWorkzone(String workzone) {
        this.workzone = workzone;
    }

    public int getStaffRole() {
        return staffRole;
    }

    public void setStaffRole(int staffRole) {
        this.staffRole = staffRole;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getStandby() {
        return standby;
    }

    public void setStandby(String standby) {
        this.standby = standby;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public int getTargetAppVersion() {
        return targetAppVersion;
    }

    public void setTargetAppVersion(int targetAppVersion) {
        this.targetAppVersion = targetAppVersion;
    }

    public int getMinAppVersion() {
        return minAppVersion;
    }

    public void setMinAppVersion(int minAppVersion) {
        this.minAppVersion = minAppVersion;
    }
}
