/*
 * Binds the row_admin_button layout: bind finds the bAdmin Button under the given RelativeLayout
 * root and stores both, or throws with the id's resource name when bAdmin is absent.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class RowAdminButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bAdmin;

  private RowAdminButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button bAdmin) {
    this.rootView = rootView;
    this.bAdmin = bAdmin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdminButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdminButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's root; the optional attach follows and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_admin_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdminButtonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // With a single lookup, the break can only carry R.id.bAdmin.
    missingId: {
      id = R.id.bAdmin;
      Button bAdmin = ViewBindings.findChildViewById(rootView, id);
      if (bAdmin == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new RowAdminButtonBinding((RelativeLayout) rootView, bAdmin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
