/*
 * Binds the partial_totals layout, whose root is a LinearLayout, to one RelativeLayout and three
 * TextViews found by id under it. inflate inflates the layout, optionally attaches it to a parent
 * and hands the root to bind. bind checks each id in field order and builds the binding only when
 * all four views are found.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class PartialTotalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlChargeContainer;

  @NonNull
  public final TextView tvCurrentCredits;

  @NonNull
  public final TextView tvFinalCredits;

  @NonNull
  public final TextView tvInputCredits;

  private PartialTotalsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChargeContainer, @NonNull TextView tvCurrentCredits,
      @NonNull TextView tvFinalCredits, @NonNull TextView tvInputCredits) {
    this.rootView = rootView;
    this.rlChargeContainer = rlChargeContainer;
    this.tvCurrentCredits = tvCurrentCredits;
    this.tvFinalCredits = tvFinalCredits;
    this.tvInputCredits = tvInputCredits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; the attach follows through
    // parent.addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTotalsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // For example, if tvFinalCredits is absent, id is R.id.tvFinalCredits when the break runs, and
    // tvInputCredits is never looked up.
    missingId: {
      id = R.id.rlChargeContainer;
      RelativeLayout rlChargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeContainer == null) {
        break missingId;
      }

      id = R.id.tvCurrentCredits;
      TextView tvCurrentCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCredits == null) {
        break missingId;
      }

      id = R.id.tvFinalCredits;
      TextView tvFinalCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalCredits == null) {
        break missingId;
      }

      id = R.id.tvInputCredits;
      TextView tvInputCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCredits == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is given a root of another
      // type.
      return new PartialTotalsBinding((LinearLayout) rootView, rlChargeContainer, tvCurrentCredits,
          tvFinalCredits, tvInputCredits);
    }
    // Converts the numeric id of the absent view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
