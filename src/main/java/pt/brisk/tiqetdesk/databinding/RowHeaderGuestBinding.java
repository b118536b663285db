/*
 * Binds the row_header_guest layout, whose root is a single TextView: bind casts the given view to
 * TextView and stores it as both the root and tvHeader, with no child lookups.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pt.brisk.tiqetdesk.R;

public final class RowHeaderGuestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeader;

  private RowHeaderGuestBinding(@NonNull TextView rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated TextView itself; attaching it to a parent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_header_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderGuestBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast accepts null and no lookup would reject it, so a null
    // root would otherwise yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvHeader = (TextView) rootView;

    return new RowHeaderGuestBinding((TextView) rootView, tvHeader);
  }
}
