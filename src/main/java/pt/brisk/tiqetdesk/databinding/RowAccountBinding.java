/*
 * Binds the row_account layout. bind looks up the ivLogout and tvWorkzone views by id and uses the
 * root itself as rlAccountContainer, so getRoot and rlAccountContainer return the same
 * RelativeLayout.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class RowAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RelativeLayout rlAccountContainer;

  @NonNull
  public final TextView tvWorkzone;

  private RowAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogout,
      @NonNull RelativeLayout rlAccountContainer, @NonNull TextView tvWorkzone) {
    this.rootView = rootView;
    this.ivLogout = ivLogout;
    this.rlAccountContainer = rlAccountContainer;
    this.tvWorkzone = tvWorkzone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row's own root is returned; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.row_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      // The root is the container itself, so no lookup and no id update are needed. If ivLogout is
      // found but tvWorkzone is absent, the exception still names tvWorkzone, because id is set
      // just before that lookup.
      RelativeLayout rlAccountContainer = (RelativeLayout) rootView;

      id = R.id.tvWorkzone;
      TextView tvWorkzone = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkzone == null) {
        break missingId;
      }

      return new RowAccountBinding((RelativeLayout) rootView, ivLogout, rlAccountContainer,
          tvWorkzone);
    }
    // Resolves the id of the absent view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
