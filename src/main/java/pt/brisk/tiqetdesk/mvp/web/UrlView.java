/*
 * What the web screen exposes to its presenter: the WebView and a loading indicator.
 */
package pt.brisk.tiqetdesk.mvp.web;

import android.webkit.WebView;

import pt.brisk.tiqetdesk.mvp.DeskView;

public interface UrlView extends DeskView {
    WebView getWebView();
    void showLoadingView();
    void hideLoadingView();
}
