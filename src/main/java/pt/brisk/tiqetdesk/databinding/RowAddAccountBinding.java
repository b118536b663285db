/*
 * Binds the row_add_account layout, which exposes only its root: bind casts the given view to
 * RelativeLayout and stores it both as the root and as rlAddAccountContainer.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pt.brisk.tiqetdesk.R;

public final class RowAddAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAddAccountContainer;

  private RowAddAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddAccountContainer) {
    this.rootView = rootView;
    this.rlAddAccountContainer = rlAddAccountContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row's root, then attaches it when
    // asked; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddAccountBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else would touch rootView, and casting null succeeds, so this
    // check stops a null root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlAddAccountContainer = (RelativeLayout) rootView;

    return new RowAddAccountBinding((RelativeLayout) rootView, rlAddAccountContainer);
  }
}
