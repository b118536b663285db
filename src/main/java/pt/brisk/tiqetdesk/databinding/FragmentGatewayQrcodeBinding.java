/*
 * Binds the fragment_gateway_qrcode layout, exposing the ImageView bQRCode and the LinearLayout
 * llQrcodeContainer, found by ID, and the root RelativeLayout as rlQRContainer. inflate creates
 * the tree and hands it to bind. bind does the lookups in order and builds the binding only when
 * both succeed; otherwise it throws with the name of the missing ID.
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

public final class FragmentGatewayQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bQRCode;

  @NonNull
  public final LinearLayout llQrcodeContainer;

  /**
   * Same object as rootView; bind fills it from the root rather than by ID.
   */
  @NonNull
  public final RelativeLayout rlQRContainer;

  private FragmentGatewayQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bQRCode, @NonNull LinearLayout llQrcodeContainer,
      @NonNull RelativeLayout rlQRContainer) {
    this.rootView = rootView;
    this.bQRCode = bQRCode;
    this.llQrcodeContainer = llQrcodeContainer;
    this.rlQRContainer = rlQRContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewayQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewayQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gateway_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewayQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bQRCode;
      ImageView bQRCode = ViewBindings.findChildViewById(rootView, id);
      if (bQRCode == null) {
        break missingId;
      }

      id = R.id.llQrcodeContainer;
      LinearLayout llQrcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeContainer == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a non-RelativeLayout root throws ClassCastException
      // only when both views were found.
      RelativeLayout rlQRContainer = (RelativeLayout) rootView;

      return new FragmentGatewayQrcodeBinding((RelativeLayout) rootView, bQRCode, llQrcodeContainer,
          rlQRContainer);
    }
    // Runs only after a break, with id set to R.id.bQRCode or R.id.llQrcodeContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
