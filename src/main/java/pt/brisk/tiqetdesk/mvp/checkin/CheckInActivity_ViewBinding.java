/*
 * Fills CheckInActivity's view fields from a root view and routes clicks on the out and in views
 * to onOutClick and onInClick, both of which receive the clicked view. unbind reverses this: it
 * nulls the fields, then detaches both listeners, and it throws if called twice.
 */
package pt.brisk.tiqetdesk.mvp.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  private View bOutClickView;

  private View bInClickView;

  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bOut, "field 'bOut' and method 'onOutClick'");
    target.bOut = Utils.castView(view, R.id.bOut, "field 'bOut'", ImageView.class);
    bOutClickView = view;
    // DebouncingOnClickListener drops clicks until the main thread re-enables it after the current
    // click, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOutClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // vLoading is cast to RelativeLayout here. A layout that declares it as another type makes the
    // cast fail when binding.
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bIn, "method 'onInClick'");
    bInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.bOut = null;
    target.toolbar = null;
    target.vLoading = null;

    bOutClickView.setOnClickListener(null);
    bOutClickView = null;
    bInClickView.setOnClickListener(null);
    bInClickView = null;
  }
}
