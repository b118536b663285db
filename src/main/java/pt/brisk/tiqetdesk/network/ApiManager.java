/*
 * Lazily builds one shared ApiManager whose two Retrofit instances, one per backend, use RxJava2
 * call adapters, Gson conversion and a single OkHttp client. Every request through either instance
 * passes that client's interceptors in order: body logging, the connection check, a fixed
 * User-Agent header, then the content type and, for a logged-in account, a bearer token read from
 * AccountManager at request time. Base URLs come from system properties, with built-in defaults.
 */
package pt.brisk.tiqetdesk.network;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import pt.brisk.tiqetdesk.App;
import pt.brisk.tiqetdesk.interceptors.NetworkConnectionInterceptor;
import pt.brisk.tiqetdesk.models.Me;
import pt.brisk.tiqetdesk.utils.AccountManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    public static final String TAG = "ApiManager";

    public static final String USER_AGENT = "eventdesk-desk-app";

    private static ApiManager mApiManager;

    /**
     * Application interceptors run in the order added, and each sees the request as rebuilt by the
     * earlier ones, so the logger sees it before the User-Agent and Authorization headers are set.
     */
    private OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(new NetworkConnectionInterceptor(App.getApp()))
            .addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().header("User-Agent", USER_AGENT).build()
            ))
            .addInterceptor(chain -> {
                Request original = chain.request();
                // Stays empty when no one is logged in; the Authorization header below is then
                // skipped, so this value is never sent.
                String auth = "";
                if (AccountManager.getInstance().isLogged()) {
                    auth = AccountManager.getInstance().getAccessToken();
                    final Me me = AccountManager.getInstance().getActiveAccount();
                    // admin and POS staff authenticate with their own staff token when present
                    if ((me.getStaffRole() == Me.POS || me.getStaffRole() == Me.ADMIN) && me.getStaffToken() != null) {
                        auth = me.getStaffToken();
                    }
                }
                Request.Builder builder = original.newBuilder()
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .method(original.method(), original.body());
                if (AccountManager.getInstance().isLogged()) {
                    builder.addHeader("Authorization", "Bearer " + auth);
                }
                return chain.proceed(builder.build());
            })
            .build();

    /**
     * Both Retrofit instances share httpClient, so calls to either backend get the same
     * interceptors.
     */
    public Retrofit retro = new Retrofit.Builder()
            .baseUrl(getApiUrl())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

    public Retrofit retro2 = new Retrofit.Builder()
            .baseUrl(getApi2Url())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();


    private ApiManager() {}

    /**
     * Base URL of Api; the system property tiqetdesk.api.url overrides it.
     */
    public static String getApiUrl() {
        return System.getProperty("tiqetdesk.api.url", "https://desk.eventdesk.example/");
    }

    /**
     * Base URL of Api2; the system property tiqetdesk.api2.url overrides it.
     */
    public static String getApi2Url() {
        return System.getProperty("tiqetdesk.api2.url", "https://api.eventdesk.example/");
    }


    /**
     * Not synchronized: the null check and the assignment assume calls from one thread.
     */
    public static ApiManager getInstance() {
        if (mApiManager == null) {
            mApiManager = new ApiManager();
        }
        return mApiManager;
    }


}
