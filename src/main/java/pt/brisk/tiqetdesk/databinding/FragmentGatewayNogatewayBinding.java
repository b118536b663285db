/*
 * Binds the fragment_gateway_nogateway layout: ivGuestlist and llGuestlistContainer are looked up
 * by ID, and rlNoGatewayContainer is the root RelativeLayout. Callers get an instance from
 * inflate, which inflates the layout and then binds it, or from bind on an existing tree.
 * Construction happens only after both lookups return non-null views.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class FragmentGatewayNogatewayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuestlist;

  @NonNull
  public final LinearLayout llGuestlistContainer;

  @NonNull
  public final RelativeLayout rlNoGatewayContainer;

  private FragmentGatewayNogatewayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGuestlist, @NonNull LinearLayout llGuestlistContainer,
      @NonNull RelativeLayout rlNoGatewayContainer) {
    this.rootView = rootView;
    this.ivGuestlist = ivGuestlist;
    this.llGuestlistContainer = llGuestlistContainer;
    this.rlNoGatewayContainer = rlNoGatewayContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewayNogatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewayNogatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true; in that
    // case parent must not be null, and the root stays added even if bind then throws.
    View root = inflater.inflate(R.layout.fragment_gateway_nogateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewayNogatewayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivGuestlist is checked before llGuestlistContainer, so when both are missing the message
    // names ivGuestlist.
    missingId: {
      id = R.id.ivGuestlist;
      ImageView ivGuestlist = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestlist == null) {
        break missingId;
      }

      id = R.id.llGuestlistContainer;
      LinearLayout llGuestlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuestlistContainer == null) {
        break missingId;
      }

      // The root doubles as rlNoGatewayContainer with no ID lookup; this cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlNoGatewayContainer = (RelativeLayout) rootView;

      return new FragmentGatewayNogatewayBinding((RelativeLayout) rootView, ivGuestlist,
          llGuestlistContainer, rlNoGatewayContainer);
    }
    // getResourceName gives a package:id/entry name, so the message ends in
    // id/llGuestlistContainer when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
