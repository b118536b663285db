/*
 * Binds the top-up screen's root FrameLayout, its fragment container and two included layouts,
 * which are exposed as their own bindings rather than as plain views. bind finds each include's
 * root by id and hands it to that layout's own bind, so the nested bindings are complete before
 * the outer one is built. A missing include or container ends the lookup with a
 * NullPointerException naming the first missing id.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

/**
 * Binds R.layout.activity_new_topup: the nav host of the top-up graph and the included
 * reader-update (layout_tpa_loading) and card-payment (layout_tpa_payment) overlays.
 */
public final class ActivityNewTopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutTpaLoadingBinding layoutTpaLoading;

  @NonNull
  public final LayoutTpaPaymentBinding layoutTpaPayment;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Only bind calls this, after every lookup and nested bind has succeeded, so no field is null.
   */
  private ActivityNewTopupBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutTpaLoadingBinding layoutTpaLoading,
      @NonNull LayoutTpaPaymentBinding layoutTpaPayment,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.layoutTpaLoading = layoutTpaLoading;
    this.layoutTpaPayment = layoutTpaPayment;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, which bind needs; attaching is
    // done separately below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_tpa_loading;
      // Found as a plain View because only the include's root is needed here; its inner views are
      // resolved by the nested bind below.
      View layoutTpaLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutTpaLoading == null) {
        break missingId;
      }
      // The nested bind is not guarded, so if the included layout lacks one of its own views, that
      // bind's exception is thrown from here, naming the inner missing id.
      LayoutTpaLoadingBinding binding_layoutTpaLoading =
          LayoutTpaLoadingBinding.bind(layoutTpaLoading);

      id = R.id.layout_tpa_payment;
      View layoutTpaPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTpaPayment == null) {
        break missingId;
      }
      LayoutTpaPaymentBinding binding_layoutTpaPayment =
          LayoutTpaPaymentBinding.bind(layoutTpaPayment);

      // The fragment container is looked up last, so a missing include is reported before a
      // missing container.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ActivityNewTopupBinding((FrameLayout) rootView, binding_layoutTpaLoading,
          binding_layoutTpaPayment, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
