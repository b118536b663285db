/*
 * Wraps the inflated fragment_url layout and exposes its two required children, vLoading and
 * webview, beside the RelativeLayout root. Inflation goes through bind, which looks up vLoading
 * before webview and throws, naming the first one missing.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

/**
 * A view containing a webview and a loading overlay.
 */
public final class FragmentUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout vLoading;

  @NonNull
  public final WebView webview;

  private FragmentUrlBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout vLoading,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.vLoading = vLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout itself; attaching to a non-null parent is then
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with id set to that view's ID.
    int id;
    // If both children were missing, id would still hold vLoading's ID when the block is left,
    // since the first failed lookup breaks out at once.
    missingId: {
      id = R.id.vLoading;
      RelativeLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentUrlBinding((RelativeLayout) rootView, vLoading, webview);
    }
    // Converts the ID into its resource name for the message, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
