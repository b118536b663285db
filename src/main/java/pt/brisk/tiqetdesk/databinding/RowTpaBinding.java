/*
 * Binds the row_tpa layout to its connect, name and type text views, and exposes the root
 * ConstraintLayout as container. inflate inflates the layout detached, optionally adds it to the
 * given parent, and passes the root to bind. bind looks up the three text views in order and
 * throws on the first one that is missing. container and getRoot() return the same object.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class RowTpaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connect;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  private RowTpaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connect,
      @NonNull ConstraintLayout container, @NonNull TextView name, @NonNull TextView type) {
    this.rootView = rootView;
    this.connect = connect;
    this.container = container;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached so that this method returns it rather than the
    // parent. Attaching is done explicitly afterwards, and a true flag with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.row_tpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTpaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block. id keeps the last id assigned, which is
    // the one that was not found.
    missingId: {
      id = R.id.connect;
      TextView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of looked up. This step never
      // triggers the missing-id path, but it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new RowTpaBinding((ConstraintLayout) rootView, connect, container, name, type);
    }
    // The resource name of the failing id is built into the exception message, so a layout and
    // binding that disagree show which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
