/*
 * Holds references to the scanner screen's root LinearLayout, its camera PreviewView and its
 * toolbar. The inflate overloads inflate R.layout.activity_scanner and pass the root to bind,
 * which finds both views by id and builds the instance only when both are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

/**
 * Binds R.layout.activity_scanner; the flash button is found by id in ScannerActivity.
 */
public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, with views it has found, so both public fields are non-null.
   */
  private ActivityScannerBinding(@NonNull LinearLayout rootView, @NonNull PreviewView previewView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root for bind; the addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout id preview_view maps to the field previewView, and a missing-view message uses
      // the layout id.
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityScannerBinding((LinearLayout) rootView, previewView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
