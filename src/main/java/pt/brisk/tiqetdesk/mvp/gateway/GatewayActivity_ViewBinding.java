/*
 * Connects GatewayActivity to its message banner, toolbar, pager with its indicator, accounts
 * list, loading view and two tappable views found under a given root. Clicks on the accounts
 * container call onAccountsContainerClick, and clicks on the change-account view call
 * onChangeAccountClick; neither handler receives the view. The activity can rely on these fields
 * only between construction of this binding and unbind. unbind nulls every field set here and
 * removes both listeners.
 */
package pt.brisk.tiqetdesk.mvp.gateway;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import pt.brisk.tiqetdesk.R;

public class GatewayActivity_ViewBinding implements Unbinder {
  private GatewayActivity target;

  private View llAccountsContainerClickView;

  private View bChangeAccountClickView;

  /**
   * Binds against the decor view, so setContentView must have run first.
   */
  public GatewayActivity_ViewBinding(GatewayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GatewayActivity_ViewBinding(final GatewayActivity target, View source) {
    this.target = target;

    View view;
    target.rlMessageContainer = Utils.findRequiredViewAsType(source, R.id.rlMessageContainer, "field 'rlMessageContainer'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The pager and indicator fields use the ids pager and indicator, which differ from their
    // field names.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.rvAccounts = Utils.findRequiredViewAsType(source, R.id.rvAccounts, "field 'rvAccounts'", RecyclerView.class);
    // The container is looked up once as a plain view, so the same instance can be cast into the
    // field and kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.llAccountsContainer, "field 'llAccountsContainer' and method 'onAccountsContainerClick'");
    target.llAccountsContainer = Utils.castView(view, R.id.llAccountsContainer, "field 'llAccountsContainer'", LinearLayout.class);
    llAccountsContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountsContainerClick();
      }
    });
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bChangeAccount, "method 'onChangeAccountClick'");
    bChangeAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeAccountClick();
      }
    });
  }

  @Override
  public void unbind() {
    GatewayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMessageContainer = null;
    target.tvMessage = null;
    target.toolbar = null;
    target.mPager = null;
    target.mIndicator = null;
    target.rvAccounts = null;
    target.llAccountsContainer = null;
    target.vLoading = null;

    // Listeners are cleared through the saved views rather than the target's fields, which were
    // nulled just above. bChangeAccount has no field at all.
    llAccountsContainerClickView.setOnClickListener(null);
    llAccountsContainerClickView = null;
    bChangeAccountClickView.setOnClickListener(null);
    bChangeAccountClickView = null;
  }
}
