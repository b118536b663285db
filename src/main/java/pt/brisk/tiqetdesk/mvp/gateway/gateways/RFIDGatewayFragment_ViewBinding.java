/*
 * Binds RFIDGatewayFragment's etWristband field to the EditText with the etInput id inside a
 * caller-supplied view, and nulls it in unbind.
 */
package pt.brisk.tiqetdesk.mvp.gateway.gateways;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class RFIDGatewayFragment_ViewBinding implements Unbinder {
  private RFIDGatewayFragment target;

  /**
   * There is no single-argument overload, so the caller must pass the fragment's inflated root as
   * source.
   */
  public RFIDGatewayFragment_ViewBinding(RFIDGatewayFragment target, View source) {
    this.target = target;

    target.etWristband = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etWristband'", EditText.class);
  }

  @Override
  public void unbind() {
    RFIDGatewayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWristband = null;
  }
}
