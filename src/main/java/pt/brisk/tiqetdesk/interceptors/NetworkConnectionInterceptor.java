/*
 * Checks the active network before each request continues down the OkHttp chain. When none is
 * connected, the request is failed at once with NoConnectivityException, so nothing is sent.
 */
package pt.brisk.tiqetdesk.interceptors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import pt.brisk.tiqetdesk.exceptions.NoConnectivityException;

/**
 * Fails a request with NoConnectivityException before it is sent when the device has no network.
 */
public class NetworkConnectionInterceptor implements Interceptor {

    private final Context mContext;

    public NetworkConnectionInterceptor(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (!isConnected()) {
            throw new NoConnectivityException();
        }
        // Only reached when connected; proceed passes the unchanged request on to the next
        // interceptor.
        return chain.proceed(chain.request());
    }

    private boolean isConnected() {
        // The check runs again for every request, so it reflects the connection at that moment.
        // getActiveNetworkInfo returns null when there is no default network, and isConnected
        // tells whether it can carry data.
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
