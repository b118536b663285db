/*
 * Binds the row_product layout to typed view fields, either by inflating it or by wrapping a root
 * that is already inflated. Both inflate overloads inflate the layout without attaching it, add
 * the root to the parent themselves when asked, and then hand the root to bind. bind looks up each
 * required child by id and returns a binding only when all of them are found; otherwise it throws,
 * naming the id that failed.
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

public final class RowProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBG;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private RowProductBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBG,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.rlBG = rlBG;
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
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the row root itself and not the
    // parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run in the order rlBG, tvPrice, tvProductName. Any break skips the constructor
    // and falls through to the throw below.
    missingId: {
      id = R.id.rlBG;
      RelativeLayout rlBG = ViewBindings.findChildViewById(rootView, id);
      if (rlBG == null) {
        break missingId;
      }

      // rlContainer is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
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

      return new RowProductBinding((RelativeLayout) rootView, rlBG, rlContainer, tvPrice,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with an unchecked NullPointerException, so callers need no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
