/*
 * Carries a server reply's status, message and redirect URL. It implements Parcelable so it can be
 * put in an Intent. The parcel constructor reads the three strings in the same order that
 * writeToParcel writes them, and CREATOR uses that constructor to rebuild instances.
 */
package pt.brisk.tiqetdesk.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's answer to a check-in, order, top-up or swap; it travels back to the gateway as the
 * "response" extra.
 */
public class DefaultResponse implements Parcelable {

    String status;
    String message;
    String redirect_url;

    public DefaultResponse() {
    }

    /**
     * The read order must match writeToParcel (status, message, redirect_url); a new field has to
     * be added at the same position in both.
     */
    protected DefaultResponse(Parcel in) {
        status = in.readString();
        message = in.readString();
        redirect_url = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<DefaultResponse> CREATOR = new Creator<DefaultResponse>() {
        @Override
        public DefaultResponse createFromParcel(Parcel in) {
            return new DefaultResponse(in);
        }

        @Override
        public DefaultResponse[] newArray(int size) {
            return new DefaultResponse[size];
        }
    };

    /**
     * Only the status "OK" counts as a success.
     */
    public boolean isOk() {
        // Calling equals on the literal makes a null status return false instead of throwing; the
        // match is case-sensitive, so "ok" is not a success.
        return "OK".equals(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(redirect_url);
    }

    @Override
    public String toString() {
        return "Status: " + status + "\n Message: " + message + "\n Redirect: " + redirect_url;
    }
}
