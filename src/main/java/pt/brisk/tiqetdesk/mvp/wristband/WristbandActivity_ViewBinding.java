/*
 * Finds the toolbar, message container, message text, pager and circle page indicator of a
 * WristbandActivity by resource id and stores them in the activity's fields. Unbind later sets
 * each of those fields back to null. Binding happens once in a constructor, and unbind may run
 * only once after it.
 */
package pt.brisk.tiqetdesk.mvp.wristband;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import pt.brisk.tiqetdesk.R;

public class WristbandActivity_ViewBinding implements Unbinder {
  private WristbandActivity target;

  public WristbandActivity_ViewBinding(WristbandActivity target) {
    // Uses the window's decor view as the search root, which covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public WristbandActivity_ViewBinding(WristbandActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlMessageContainer = Utils.findRequiredViewAsType(source, R.id.rlMessageContainer, "field 'rlMessageContainer'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    WristbandActivity target = this.target;
    // A second unbind call fails here because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlMessageContainer = null;
    target.tvMessage = null;
    target.mPager = null;
    target.mIndicator = null;
  }
}
