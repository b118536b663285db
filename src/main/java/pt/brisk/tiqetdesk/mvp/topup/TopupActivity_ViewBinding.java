/*
 * Connects the top-up layout to the fields and click handlers of TopupActivity using ButterKnife's
 * runtime helpers. The constructor resolves twelve required widgets into the activity's fields,
 * then attaches debounced click listeners to twenty-four buttons: checkout, eight preset amounts,
 * ten digits, decimal point, insert, cancel, remove item and help. Preset and digit listeners pass
 * the clicked view on so that one handler can serve a whole group, while the other buttons call
 * no-argument handlers. unbind() reverses all of this once, nulling the activity's fields and
 * detaching every listener through the references this class keeps.
 */
package pt.brisk.tiqetdesk.mvp.topup;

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

public class TopupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private TopupActivity target;

  /**
   * Only bCheckout is also an activity field; the activity does not keep the other buttons, so
   * these private references are the only way unbind() can reach their listeners.
   */
  private View bCheckoutView;

  /**
   * One reference per preset amount button; all eight route to onTopClick with the clicked view.
   */
  private View bTop1View;

  private View bTop5View;

  private View bTop10View;

  private View bTop15View;

  private View bTop20View;

  private View bTop25View;

  private View bTop30View;

  private View bTop40View;

  /**
   * One reference per digit key; all ten route to the onInsertClick overload that takes a View.
   */
  private View bInsert0View;

  private View bInsert1View;

  private View bInsert2View;

  private View bInsert3View;

  private View bInsert4View;

  private View bInsert5View;

  private View bInsert6View;

  private View bInsert7View;

  private View bInsert8View;

  private View bInsert9View;

  private View bInsertDecimalView;

  /**
   * Holds the bInsert button, whose listener calls the no-argument onInsertClick, a different
   * method from the digit keys' overload of the same name.
   */
  private View bInsertView;

  private View bCancelView;

  private View bRemoveItemView;

  private View bHelpView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public TopupActivity_ViewBinding(TopupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in order and each throws, naming the field or method from its description,
   * when an id is absent or has the wrong type; a failure leaves the earlier fields assigned and
   * listeners attached.
   */
  public TopupActivity_ViewBinding(final TopupActivity target, View source) {
    this.target = target;

    View view;
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'tvInput'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'tvRemaining'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // tvTotal and the other hidden sections are still required lookups, so the layout must contain
    // them even though the activity hides them in onCreate.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.llDrinkContainer = Utils.findRequiredViewAsType(source, R.id.llDrinkContainer, "field 'llDrinkContainer'", LinearLayout.class);
    target.llRemainingContainer = Utils.findRequiredViewAsType(source, R.id.llRemainingContainer, "field 'llRemainingContainer'", LinearLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.rlItemContainer = Utils.findRequiredViewAsType(source, R.id.rlItemContainer, "field 'rlItemContainer'", RelativeLayout.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    // Found once, then used both as the bCheckout field and as the checkout listener's view.
    view = Utils.findRequiredView(source, R.id.bCheckout, "field 'bCheckout' and method 'onCheckoutClick'");
    target.bCheckout = Utils.castView(view, R.id.bCheckout, "field 'bCheckout'", Button.class);
    bCheckoutView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // rapid repeated taps on checkout reach onCheckoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClick();
      }
    });
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", RelativeLayout.class);
    // p0 is the view that was clicked, so onTopClick receives the bTop1 button itself and the
    // presenter can tell the eight presets apart from that one object.
    view = Utils.findRequiredView(source, R.id.bTop1, "method 'onTopClick'");
    bTop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bTop5, "method 'onTopClick'");
    bTop5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bTop10, "method 'onTopClick'");
    bTop10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bTop15, "method 'onTopClick'");
    bTop15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bTop20, "method 'onTopClick'");
    bTop20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bTop25, "method 'onTopClick'");
    bTop25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bTop30, "method 'onTopClick'");
    bTop30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bTop40, "method 'onTopClick'");
    bTop40View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
    // Digit keys pass p0 to onInsertClick(View); the overload is chosen by the argument, unlike
    // the insert button further down.
    view = Utils.findRequiredView(source, R.id.bInsert0, "method 'onInsertClick'");
    bInsert0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert1, "method 'onInsertClick'");
    bInsert1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert2, "method 'onInsertClick'");
    bInsert2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert3, "method 'onInsertClick'");
    bInsert3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert4, "method 'onInsertClick'");
    bInsert4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert5, "method 'onInsertClick'");
    bInsert5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert6, "method 'onInsertClick'");
    bInsert6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert7, "method 'onInsertClick'");
    bInsert7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert8, "method 'onInsertClick'");
    bInsert8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bInsert9, "method 'onInsertClick'");
    bInsert9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick(p0);
      }
    });
    // The decimal key has its own handler with no argument, so the pressed view is not passed on.
    view = Utils.findRequiredView(source, R.id.bInsertDecimal, "method 'onDecimalClick'");
    bInsertDecimalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDecimalClick();
      }
    });
    // The same handler name as the digits, but called with no argument, so it reaches
    // onInsertClick() and the presenter's onInsertClick rather than onAppendClick.
    view = Utils.findRequiredView(source, R.id.bInsert, "method 'onInsertClick'");
    bInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bCancel, "method 'onCancelClick'");
    bCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // Remove-item is bound for clicks only, as are cancel and help, so no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.bRemoveItem, "method 'onRemoveItemClick'");
    bRemoveItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveItemClick();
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
  }

  /**
   * Must run at most once after the constructor has completed; every kept reference is assumed
   * non-null.
   */
  @Override
  public void unbind() {
    TopupActivity target = this.target;
    // A second call throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are nulled first so the activity no longer points at views from the
    // destroyed layout.
    target.tvInput = null;
    target.tvName = null;
    target.tvRemaining = null;
    target.tvBalance = null;
    target.tvTotal = null;
    target.llDrinkContainer = null;
    target.llRemainingContainer = null;
    target.rvItems = null;
    target.rlItemContainer = null;
    target.tvItem = null;
    target.bCheckout = null;
    target.vLoading = null;

    // Each listener captures the activity, so it is detached from its view before the kept
    // reference is dropped, leaving no path from the views back to the activity.
    bCheckoutView.setOnClickListener(null);
    bCheckoutView = null;
    bTop1View.setOnClickListener(null);
    bTop1View = null;
    bTop5View.setOnClickListener(null);
    bTop5View = null;
    bTop10View.setOnClickListener(null);
    bTop10View = null;
    bTop15View.setOnClickListener(null);
    bTop15View = null;
    bTop20View.setOnClickListener(null);
    bTop20View = null;
    bTop25View.setOnClickListener(null);
    bTop25View = null;
    bTop30View.setOnClickListener(null);
    bTop30View = null;
    bTop40View.setOnClickListener(null);
    bTop40View = null;
    bInsert0View.setOnClickListener(null);
    bInsert0View = null;
    bInsert1View.setOnClickListener(null);
    bInsert1View = null;
    bInsert2View.setOnClickListener(null);
    bInsert2View = null;
    bInsert3View.setOnClickListener(null);
    bInsert3View = null;
    bInsert4View.setOnClickListener(null);
    bInsert4View = null;
    bInsert5View.setOnClickListener(null);
    bInsert5View = null;
    bInsert6View.setOnClickListener(null);
    bInsert6View = null;
    bInsert7View.setOnClickListener(null);
    bInsert7View = null;
    bInsert8View.setOnClickListener(null);
    bInsert8View = null;
    bInsert9View.setOnClickListener(null);
    bInsert9View = null;
    bInsertDecimalView.setOnClickListener(null);
    bInsertDecimalView = null;
    bInsertView.setOnClickListener(null);
    bInsertView = null;
    bCancelView.setOnClickListener(null);
    bCancelView = null;
    bRemoveItemView.setOnClickListener(null);
    bRemoveItemView = null;
    bHelpView.setOnClickListener(null);
    bHelpView = null;
  }
}
