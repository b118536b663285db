/*
 * Holds references to the gateway screen's root FrameLayout and nine views: the pager with its
 * CircleIndicator, the message banner with its text, the accounts container with its list and
 * change-account button, the toolbar and the loading view. An inflate overload inflates
 * R.layout.activity_gateway and hands its root to bind. bind resolves each view by id in a fixed
 * order and builds the instance only when all nine are found; otherwise it throws, naming the
 * first id it could not find.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import pt.brisk.tiqetdesk.R;

/**
 * Binds R.layout.activity_gateway: the gateway pager, the result banner and the accounts panel.
 */
public final class ActivityGatewayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bChangeAccount;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout llAccountsContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlMessageContainer;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RelativeLayout vLoading;

  /**
   * Reachable only from bind, which calls it only after all nine lookups have succeeded, so none
   * of the public fields is ever null.
   */
  private ActivityGatewayBinding(@NonNull FrameLayout rootView, @NonNull Button bChangeAccount,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout llAccountsContainer,
      @NonNull ViewPager pager, @NonNull RelativeLayout rlMessageContainer,
      @NonNull RecyclerView rvAccounts, @NonNull Toolbar toolbar, @NonNull TextView tvMessage,
      @NonNull RelativeLayout vLoading) {
    this.rootView = rootView;
    this.bChangeAccount = bChangeAccount;
    this.indicator = indicator;
    this.llAccountsContainer = llAccountsContainer;
    this.pager = pager;
    this.rlMessageContainer = rlMessageContainer;
    this.rvAccounts = rvAccounts;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root and not the parent, and bind
    // needs that root; attaching happens in the next step instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Before each lookup id is set, so a break out of the block leaves id naming the view that
      // was missing; views after the first missing one are never searched.
      id = R.id.bChangeAccount;
      Button bChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (bChangeAccount == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById is generic, so its result is cast to the variable's declared type; a
      // view with this id but of another class throws ClassCastException instead of being reported
      // as missing.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llAccountsContainer;
      LinearLayout llAccountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccountsContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlMessageContainer;
      RelativeLayout rlMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageContainer == null) {
        break missingId;
      }

      id = R.id.rvAccounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vLoading;
      RelativeLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityGatewayBinding((FrameLayout) rootView, bChangeAccount, indicator,
          llAccountsContainer, pager, rlMessageContainer, rvAccounts, toolbar, tvMessage, vLoading);
    }
    // Reached only through a break, when id holds the missing view's id; getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
