/*
 * Binds the layout_tpa_loading layout to its estimated-time label, circular progress indicator and
 * progression label, and exposes the root itself as loading. Its inflate and bind methods work the
 * same way as in the other bindings: inflate detached, optionally attach, then bind. bind fails
 * fast on the first missing child id. loading and getRoot() return the same ConstraintLayout.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import pt.brisk.tiqetdesk.R;

public final class LayoutTpaLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView estimatedLabel;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final CircularProgressIndicator progression;

  @NonNull
  public final TextView progressionLabel;

  private LayoutTpaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView estimatedLabel, @NonNull ConstraintLayout loading,
      @NonNull CircularProgressIndicator progression, @NonNull TextView progressionLabel) {
    this.rootView = rootView;
    this.estimatedLabel = estimatedLabel;
    this.loading = loading;
    this.progression = progression;
    this.progressionLabel = progressionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here; the root is added to the parent explicitly after
    // inflation. A true flag with a null parent therefore fails on addView.
    View root = inflater.inflate(R.layout.layout_tpa_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpaLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves the failing id in place for the message.
    missingId: {
      id = R.id.estimatedLabel;
      TextView estimatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedLabel == null) {
        break missingId;
      }

      // This step needs no lookup: the root view is the loading view, so it is just cast. This
      // step can never take the missing-id branch, and the layout root must be a ConstraintLayout.
      ConstraintLayout loading = (ConstraintLayout) rootView;

      id = R.id.progression;
      CircularProgressIndicator progression = ViewBindings.findChildViewById(rootView, id);
      if (progression == null) {
        break missingId;
      }

      id = R.id.progressionLabel;
      TextView progressionLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressionLabel == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both this cast and the one above
      // fail with ClassCastException if the root is another view type.
      return new LayoutTpaLoadingBinding((ConstraintLayout) rootView, estimatedLabel, loading,
          progression, progressionLabel);
    }
    // The numeric id is turned into its resource name so the error message shows a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
