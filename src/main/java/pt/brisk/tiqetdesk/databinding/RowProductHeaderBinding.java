/*
 * Binds the row_product_header layout, whose root is a LinearLayout, to a category name TextView.
 * The inflate overloads never let the inflater attach the view. They add the root to the parent
 * only when asked, then call bind, which throws with the resource name if tvCategoryName is
 * absent.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class RowProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCategoryName;

  private RowProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.row_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductHeaderBinding bind(@NonNull View rootView) {
    // The looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // llContainer is the root itself, cast rather than looked up, so it throws
      // ClassCastException if the root is some other view type.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // This point is reached only after the single child lookup succeeds.
      return new RowProductHeaderBinding((LinearLayout) rootView, llContainer, tvCategoryName);
    }
    // At this point id still holds R.id.tvCategoryName, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
