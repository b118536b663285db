/*
 * Binds the layout_tpa_payment layout, whose root ConstraintLayout is exposed as loading, together
 * with a single circular progress indicator. inflate inflates the layout detached, optionally adds
 * it to the parent, and hands the root to bind. bind checks that the indicator is present and
 * throws otherwise.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import pt.brisk.tiqetdesk.R;

public final class LayoutTpaPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final CircularProgressIndicator progression;

  private LayoutTpaPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loading, @NonNull CircularProgressIndicator progression) {
    this.rootView = rootView;
    this.loading = loading;
    this.progression = progression;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpaPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpaPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added explicitly. Passing attachToParent true with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_tpa_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpaPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the loading view and is only cast here. id is not yet set at this
      // point, but the only break comes after id is assigned, so the error path always reads a set
      // value.
      ConstraintLayout loading = (ConstraintLayout) rootView;

      id = R.id.progression;
      CircularProgressIndicator progression = ViewBindings.findChildViewById(rootView, id);
      if (progression == null) {
        break missingId;
      }

      return new LayoutTpaPaymentBinding((ConstraintLayout) rootView, loading, progression);
    }
    // This point is reached only when the progression view is missing, and the message gives that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
