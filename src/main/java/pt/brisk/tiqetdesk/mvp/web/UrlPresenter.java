/*
 * Loads pages into the web screen's WebView, which keeps following links itself; the loading view
 * shows from the start of each page load until the page has finished.
 */
package pt.brisk.tiqetdesk.mvp.web;

import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pt.brisk.tiqetdesk.mvp.Presenter;

public class UrlPresenter extends Presenter<UrlView> {

    public static final String TAG = "UrlPresenter";

    /**
     * Staff role the page was opened for.
     */
    private int mRole;

    UrlPresenter(UrlView view, int role) {
        super(view);
        mRole = role;

        WebView webView = mView.getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mView != null) mView.showLoadingView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mView != null) mView.hideLoadingView();
            }
        });
    }

    @Override
    public void onDettach() {
        mView = null;
        disposables.clear();
    }

    void loadUrl(String url) {
        mView.showLoadingView();
        mView.getWebView().loadUrl(url);
    }
}
