/*
 * Fills a guest bottom sheet's fields with its name, company, email and phone text views, two
 * extra text views and an avatar image, and routes taps on the confirm button to onConfirmClick.
 * Each lookup throws if its id is missing from the source view or the view has the wrong type, so
 * the layout must contain all eight ids. Unbind nulls the sheet's fields and removes the button's
 * listener.
 */
package pt.brisk.tiqetdesk.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class GuestBottomSheet_ViewBinding implements Unbinder {
  private GuestBottomSheet target;

  /**
   * Held so the listener can be detached in unbind; the sheet itself has no field for this button.
   */
  private View viewBConfirm;

  public GuestBottomSheet_ViewBinding(final GuestBottomSheet target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvField1 = Utils.findRequiredViewAsType(source, R.id.tvField1, "field 'tvField1'", TextView.class);
    target.tvField2 = Utils.findRequiredViewAsType(source, R.id.tvField2, "field 'tvField2'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bConfirm, "method 'onConfirmClick'");
    viewBConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuestBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCompany = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvField1 = null;
    target.tvField2 = null;
    target.ivAvatar = null;

    // Removing the listener stops a late tap from calling onConfirmClick on a sheet that has been
    // unbound.
    viewBConfirm.setOnClickListener(null);
    viewBConfirm = null;
  }
}
