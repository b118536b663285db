/*
 * Looks up the web view, loading view and toolbar of a UrlActivity in its layout and stores them
 * in the activity's fields, then sets those fields back to null on unbind.
 */
package pt.brisk.tiqetdesk.mvp.web;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class UrlActivity_ViewBinding implements Unbinder {
  private UrlActivity target;

  public UrlActivity_ViewBinding(UrlActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UrlActivity_ViewBinding(UrlActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.vLoading = null;
    target.toolbar = null;
  }
}
