/*
 * Stores the signed-in staff account, its access token and a per-account logout time in a private
 * SharedPreferences file, all through one shared instance. Being logged in means only that a token
 * is stored. The account is kept as Gson JSON and rebuilt on each read. Logging out removes this
 * account's keys and then clears DeskPrefs as well.
 */
package pt.brisk.tiqetdesk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import pt.brisk.tiqetdesk.App;
import pt.brisk.tiqetdesk.models.Me;

public class AccountManager {
    private static AccountManager mAccountManager;

    private SharedPreferences mPrefs;
    private Me activeAccount;

    /**
     * The constructor also sets the static instance, so a direct new replaces the one that
     * getInstance returns.
     */
    public AccountManager() {
        mAccountManager = this;
        mPrefs = App.getApp().getSharedPreferences("account_manager_preferences", Context.MODE_PRIVATE);
    }

    public static AccountManager getInstance() {
        if (mAccountManager == null) {
            mAccountManager = new AccountManager();
        }

        return mAccountManager;
    }

    public boolean isLogged() {
        return getAccessToken() != null;
    }

    /*
        CONTAS
     */

    public void setActiveAccount(Me activeAccount) {
        // apply writes to disk in the background, but getActiveAccount sees the new value at once.
        mPrefs.edit().putString("user:me", new Gson().toJson(activeAccount, Me.class)).apply();
    }

    public Me getActiveAccount() {
        String json = mPrefs.getString("user:me", null);
        if (json == null) { return null; }
        return new Gson().fromJson(json, Me.class);
    }

    /*
        TOKEN
     */
    public void saveToken(String token) {
        mPrefs.edit().putString("user:token", token).apply();
    }

    public String getAccessToken() {
        return mPrefs.getString("user:token", null);
    }

    public void loggedIn(long expiration, String staffToken) {
        // expiration is in seconds: 3600 stores now plus 3,600,000 ms. The key includes the staff
        // token, so each account keeps its own time.
        mPrefs.edit().putLong("logs_out_at:" + staffToken, (System.currentTimeMillis() + (1000L * expiration))).apply();
    }

    /**
     * Needs a stored active account, and returns 0 when no time was saved for it.
     */
    public long logsOutAt() {
        String staffToken = getActiveAccount().getStaffToken();
        return mPrefs.getLong("logs_out_at:" + staffToken, 0);
    }

    public long logsOutAt(Me me) {
        String staffToken = me.getStaffToken();
        return mPrefs.getLong("logs_out_at:" + staffToken, 0);
    }


    public void logout() {
        String staffToken = getActiveAccount().getStaffToken();
        // commit writes synchronously, so these keys are gone before DeskPrefs is cleared.
        mPrefs.edit().remove("logs_out_at:" + staffToken).commit();
        mPrefs.edit().remove("user:token").commit();
        mPrefs.edit().remove("user:me").commit();
        DeskPrefs.getInstance().logout();
    }

    public void clearEverything() {
        // Removes every key in this file, including the logout times of other staff tokens.
        mPrefs.edit().clear().commit();
        DeskPrefs.getInstance().logout();
    }
}
