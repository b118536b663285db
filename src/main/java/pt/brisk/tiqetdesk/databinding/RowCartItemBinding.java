/*
 * Binds the row_cart_item layout. bind finds the bRemove, tvPrice and tvProductName TextViews by
 * id and uses the root RelativeLayout itself as rlContainer. Lookups run in that order, and the
 * first id not found ends bind with an exception naming it.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class RowCartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view under id bRemove must be a TextView or a subclass of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView bRemove;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private RowCartItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bRemove,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.bRemove = bRemove;
    this.rlContainer = rlContainer;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row's root comes back even when a parent is given;
    // attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.row_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bRemove;
      TextView bRemove = ViewBindings.findChildViewById(rootView, id);
      if (bRemove == null) {
        break missingId;
      }

      // rlContainer and the root are the same object. No id is assigned here, so id still holds
      // R.id.bRemove until the tvPrice lookup sets it.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new RowCartItemBinding((RelativeLayout) rootView, bRemove, rlContainer, tvPrice,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
