/*
 * Binds the fragment_gateway_nfc layout to typed fields: the ImageView ivNFC and the TextView
 * tvNFC, which are looked up by ID, plus rlNFCContainer, which is the root RelativeLayout itself.
 * inflate builds the tree and passes it to bind. bind checks the two IDs in order and throws with
 * the resource name of the first one it cannot find.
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

public final class FragmentGatewayNfcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNFC;

  @NonNull
  public final RelativeLayout rlNFCContainer;

  @NonNull
  public final TextView tvNFC;

  private FragmentGatewayNfcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNFC,
      @NonNull RelativeLayout rlNFCContainer, @NonNull TextView tvNFC) {
    this.rootView = rootView;
    this.ivNFC = ivNFC;
    this.rlNFCContainer = rlNFCContainer;
    this.tvNFC = tvNFC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewayNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewayNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach, so the view gets parent-based layout params without being added;
    // any attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gateway_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewayNfcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivNFC;
      ImageView ivNFC = ViewBindings.findChildViewById(rootView, id);
      if (ivNFC == null) {
        break missingId;
      }

      // rlNFCContainer is taken from the root, not looked up, so it and rootView are the same
      // object; a root that is not a RelativeLayout fails this cast with ClassCastException before
      // tvNFC is checked.
      RelativeLayout rlNFCContainer = (RelativeLayout) rootView;

      id = R.id.tvNFC;
      TextView tvNFC = ViewBindings.findChildViewById(rootView, id);
      if (tvNFC == null) {
        break missingId;
      }

      return new FragmentGatewayNfcBinding((RelativeLayout) rootView, ivNFC, rlNFCContainer, tvNFC);
    }
    // id holds R.id.ivNFC or R.id.tvNFC, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
