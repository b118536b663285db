/*
 * Keeps device-level desk settings in a private SharedPreferences file behind one shared instance:
 * a first-launch flag, the last scanned reading, a language and a Gson-encoded list of admin
 * items. Writes use commit, so they are on disk when each method returns. logout wipes the file
 * and then sets the first-launch flag again.
 */
package pt.brisk.tiqetdesk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pt.brisk.tiqetdesk.App;
import pt.brisk.tiqetdesk.models.AdminItem;

public class DeskPrefs {
    public static final String TAG = "DeskPrefs";

    private static DeskPrefs deskPrefs;

    private SharedPreferences mPrefs;

    public DeskPrefs() {
        deskPrefs = this;
        mPrefs = App.getApp().getSharedPreferences("desk_preferences", Context.MODE_PRIVATE);
    }

    public static DeskPrefs getInstance() {
        if (deskPrefs == null)
            deskPrefs = new DeskPrefs();

        return deskPrefs;
    }

    /**
     * Returns true only on the first call after install or after a clear, because each call writes
     * false before returning.
     */
    public boolean firstTimeLaunch() {
        boolean firstTime = mPrefs.getBoolean("first_time_launch", true);
        mPrefs.edit().putBoolean("first_time_launch", false).commit();

        return firstTime;
    }

    /*
        READINGS
     */
    public void saveReading(String code) {
        mPrefs.edit().putString("user:read", code).commit();
    }

    public void clearReading() {
        mPrefs.edit().remove("user:read").commit();
    }

    public String getReading() {
        return mPrefs.getString("user:read", null);
    }

    public void saveAdminItems(List<AdminItem> adminItemList) {
        mPrefs.edit().putString("admin_items", new Gson().toJson(adminItemList)).commit();
    }

    public void saveLanguage(String lang) {
        mPrefs.edit().putString("language", lang).commit();
    }

    public String getLanguage() {
        // With no saved value, this is the default locale's language name in lowercase, e.g.
        // "english" for an English default locale.
        return mPrefs.getString("language", Locale.getDefault().getDisplayLanguage().toLowerCase());
    }

    public List<AdminItem> getAdminItems() {
        // With nothing saved, the "[]" default gives an empty list, not null.
        return new Gson().fromJson(mPrefs.getString("admin_items", "[]"), new TypeToken<ArrayList<AdminItem>>(){}.getType());
    }

    /*
        LOGOUT
     */
    public void logout() {
        mPrefs.edit().clear().commit();
        // Called after the clear, so the flag is false and later firstTimeLaunch calls return
        // false.
        firstTimeLaunch();
    }
}
