/*
 * Binds the fragment_gateway_rfid layout, which has one view looked up by ID, the EditText
 * etInput, and exposes the root RelativeLayout a second time as rlWristContainer. inflate inflates
 * the layout and then calls bind. bind throws a NullPointerException naming the etInput ID when
 * that view is absent.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class FragmentGatewayRfidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * etInput is the only view found by ID, so its absence is the only cause of the missing-view
   * exception.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlWristContainer;

  private FragmentGatewayRfidBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull RelativeLayout rlWristContainer) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlWristContainer = rlWristContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewayRfidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewayRfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_gateway_rfid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewayRfidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so rlWristContainer and rootView are the same
      // object; a root of another type throws ClassCastException here.
      RelativeLayout rlWristContainer = (RelativeLayout) rootView;

      return new FragmentGatewayRfidBinding((RelativeLayout) rootView, etInput, rlWristContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
