/*
 * Binds a payment-method dialog's total label and wires its two buttons to the dialog's
 * onMultibancoClick and onCashClick handlers. The button views are kept in this class's fields so
 * that unbind can detach their listeners, not just null the dialog's field.
 */
package pt.brisk.tiqetdesk.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class DialogMetodoPagamento_ViewBinding implements Unbinder {
  private DialogMetodoPagamento target;

  /**
   * Kept only so that unbind can remove this button's click listener; the dialog has no field for
   * it.
   */
  private View viewBMb;

  private View viewBCash;

  public DialogMetodoPagamento_ViewBinding(final DialogMetodoPagamento target, View source) {
    this.target = target;

    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bMb, "method 'onMultibancoClick'");
    viewBMb = view;
    // DebouncingOnClickListener ignores clicks that arrive before a post queued by the previous
    // click has run, so a quick double tap reaches onMultibancoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMultibancoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bCash, "method 'onCashClick'");
    viewBCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogMetodoPagamento target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;

    viewBMb.setOnClickListener(null);
    viewBMb = null;
    viewBCash.setOnClickListener(null);
    viewBCash = null;
  }
}
