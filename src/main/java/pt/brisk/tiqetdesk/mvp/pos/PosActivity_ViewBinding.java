/*
 * Connects the point-of-sale screen's layout widgets to the fields and click handlers of
 * PosActivity using ButterKnife's runtime helpers. The constructor looks up every required view
 * under one root, assigns the activity's fields, and attaches debounced click listeners that call
 * the activity's handler methods. It also keeps its own reference to each clicked view so that
 * unbind() can detach those listeners after the activity's fields have been cleared. The
 * constructor must run once after the content view is set, and unbind() may run only once after
 * that.
 */
package pt.brisk.tiqetdesk.mvp.pos;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.brisk.tiqetdesk.R;

public class PosActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here is how a second unbind() is
   * detected.
   */
  private PosActivity target;

  /**
   * A private copy of each view that has a listener is kept because unbind() nulls the activity's
   * fields before removing listeners, and three of these buttons have no activity field at all.
   */
  private View bCheckoutView;

  private View bOffersView;

  private View bCancelView;

  private View bHelpView;

  private View bProductsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public PosActivity_ViewBinding(PosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosActivity_ViewBinding(final PosActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the given description, when the id is
    // absent under the root or the view has a different type; the constructor stops there with the
    // earlier fields already assigned.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rvOffers, "field 'rvOffers'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvNumItems = Utils.findRequiredViewAsType(source, R.id.tvNumItems, "field 'tvNumItems'", TextView.class);
    target.llDrinkContainer = Utils.findRequiredViewAsType(source, R.id.llDrinkContainer, "field 'llDrinkContainer'", LinearLayout.class);
    target.llRemainingContainer = Utils.findRequiredViewAsType(source, R.id.llRemainingContainer, "field 'llRemainingContainer'", LinearLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    // The view is fetched once and used twice, cast into the activity's bCheckout field and given
    // the checkout listener.
    view = Utils.findRequiredView(source, R.id.bCheckout, "field 'bCheckout' and method 'onCheckoutClick'");
    target.bCheckout = Utils.castView(view, R.id.bCheckout, "field 'bCheckout'", Button.class);
    bCheckoutView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a quick double tap calls onCheckoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClick();
      }
    });
    target.rlItemContainer = Utils.findRequiredViewAsType(source, R.id.rlItemContainer, "field 'rlItemContainer'", RelativeLayout.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", RelativeLayout.class);
    // bOffers below is filled from bOfertas; the id, not the field name, decides which widget is
    // used.
    target.rlOffersContainer = Utils.findRequiredViewAsType(source, R.id.rlOffersContainer, "field 'rlOffersContainer'", RelativeLayout.class);
    target.rlProductsContainer = Utils.findRequiredViewAsType(source, R.id.rlProductsContainer, "field 'rlProductsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bOfertas, "field 'bOffers' and method 'onOfertasClick'");
    target.bOffers = Utils.castView(view, R.id.bOfertas, "field 'bOffers'", Button.class);
    bOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfertasClick();
      }
    });
    // Cancel, help and the product-list button are bound only for clicks, so only the local view
    // reference is kept and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.bCancel, "method 'onCancelClick'");
    bCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bHelp, "method 'onHelpClick'");
    bHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bListaProdutos, "method 'onProductsClick'");
    bProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductsClick();
      }
    });
  }

  @Override
  public void unbind() {
    PosActivity target = this.target;
    // A second call throws instead of failing on the already cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.rvOffers = null;
    target.tvName = null;
    target.tvRemaining = null;
    target.tvBalance = null;
    target.tvTotal = null;
    target.tvNumItems = null;
    target.llDrinkContainer = null;
    target.llRemainingContainer = null;
    target.rvItems = null;
    target.bCheckout = null;
    target.rlItemContainer = null;
    target.vLoading = null;
    target.rlOffersContainer = null;
    target.rlProductsContainer = null;
    target.bOffers = null;

    // Each anonymous listener captures the activity, so clearing it stops the views from holding
    // the activity after unbind.
    bCheckoutView.setOnClickListener(null);
    bCheckoutView = null;
    bOffersView.setOnClickListener(null);
    bOffersView = null;
    bCancelView.setOnClickListener(null);
    bCancelView = null;
    bHelpView.setOnClickListener(null);
    bHelpView = null;
    bProductsView.setOnClickListener(null);
    bProductsView = null;
  }
}
