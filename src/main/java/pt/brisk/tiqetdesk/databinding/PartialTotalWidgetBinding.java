/*
 * Binds the partial_total_widget layout to typed references. The static inflate methods inflate
 * the layout, optionally add it to a parent and pass the root to bind. bind looks up each of
 * nineteen child views by id and hands them, with the root, to the private constructor. The result
 * holds no other state: every field is final and set once, so the references stay tied to the one
 * view tree they were found in. If any child id is absent from that tree, bind throws instead of
 * returning a partly filled binding.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

/**
 * Holds one reference per id looked up in bind; instances come only from bind, since the
 * constructor is private.
 */
public final class PartialTotalWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bCheckout;

  @NonNull
  public final Button bHelp;

  /**
   * Typed as TextView rather than Button, so the view found under id bRemove must be a TextView or
   * a subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final TextView bRemove;

  @NonNull
  public final RelativeLayout bRemoveItem;

  @NonNull
  public final LinearLayout llBalanceContainer;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llDrinkContainer;

  @NonNull
  public final LinearLayout llRemainingContainer;

  @NonNull
  public final RelativeLayout rlItemContainer;

  @NonNull
  public final RelativeLayout rlRowContainer;

  @NonNull
  public final RelativeLayout rlSummaryContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumItems;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTotal;

  /**
   * Called only from bind after every lookup returned non-null, so none of the fields ever holds
   * null.
   */
  private PartialTotalWidgetBinding(@NonNull RelativeLayout rootView, @NonNull Button bCancel,
      @NonNull Button bCheckout, @NonNull Button bHelp, @NonNull TextView bRemove,
      @NonNull RelativeLayout bRemoveItem, @NonNull LinearLayout llBalanceContainer,
      @NonNull LinearLayout llButtonContainer, @NonNull LinearLayout llDrinkContainer,
      @NonNull LinearLayout llRemainingContainer, @NonNull RelativeLayout rlItemContainer,
      @NonNull RelativeLayout rlRowContainer, @NonNull RelativeLayout rlSummaryContainer,
      @NonNull RecyclerView rvItems, @NonNull TextView tvBalance, @NonNull TextView tvItem,
      @NonNull TextView tvName, @NonNull TextView tvNumItems, @NonNull TextView tvRemaining,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bCheckout = bCheckout;
    this.bHelp = bHelp;
    this.bRemove = bRemove;
    this.bRemoveItem = bRemoveItem;
    this.llBalanceContainer = llBalanceContainer;
    this.llButtonContainer = llButtonContainer;
    this.llDrinkContainer = llDrinkContainer;
    this.llRemainingContainer = llRemainingContainer;
    this.rlItemContainer = rlItemContainer;
    this.rlRowContainer = rlRowContainer;
    this.rlSummaryContainer = rlSummaryContainer;
    this.rvItems = rvItems;
    this.tvBalance = tvBalance;
    this.tvItem = tvItem;
    this.tvName = tvName;
    this.tvNumItems = tvNumItems;
    this.tvRemaining = tvRemaining;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers get the layout's root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes get no parent to
   * resolve against.
   */
  @NonNull
  public static PartialTotalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static PartialTotalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.partial_total_widget, parent, false);
    // Attaching here, after inflation, keeps the binding's root and the view added to parent the
    // same object.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; the lookups run in field order and stop at the first id that
   * is not found.
   */
  @NonNull
  public static PartialTotalWidgetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // For example, with bCancel through tvItem all found and tvName absent, the break runs with id
    // equal to R.id.tvName, and tvNumItems, tvRemaining and tvTotal are never looked up.
    missingId: {
      id = R.id.bCancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bCheckout;
      Button bCheckout = ViewBindings.findChildViewById(rootView, id);
      if (bCheckout == null) {
        break missingId;
      }

      id = R.id.bHelp;
      Button bHelp = ViewBindings.findChildViewById(rootView, id);
      if (bHelp == null) {
        break missingId;
      }

      id = R.id.bRemove;
      TextView bRemove = ViewBindings.findChildViewById(rootView, id);
      if (bRemove == null) {
        break missingId;
      }

      id = R.id.bRemoveItem;
      RelativeLayout bRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (bRemoveItem == null) {
        break missingId;
      }

      id = R.id.llBalanceContainer;
      LinearLayout llBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceContainer == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.llDrinkContainer;
      LinearLayout llDrinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDrinkContainer == null) {
        break missingId;
      }

      id = R.id.llRemainingContainer;
      LinearLayout llRemainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingContainer == null) {
        break missingId;
      }

      id = R.id.rlItemContainer;
      RelativeLayout rlItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContainer == null) {
        break missingId;
      }

      id = R.id.rlRowContainer;
      RelativeLayout rlRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRowContainer == null) {
        break missingId;
      }

      id = R.id.rlSummaryContainer;
      RelativeLayout rlSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryContainer == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumItems;
      TextView tvNumItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNumItems == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is not type-checked earlier, so
      // a root that is not a RelativeLayout throws ClassCastException here.
      return new PartialTotalWidgetBinding((RelativeLayout) rootView, bCancel, bCheckout, bHelp,
          bRemove, bRemoveItem, llBalanceContainer, llButtonContainer, llDrinkContainer,
          llRemainingContainer, rlItemContainer, rlRowContainer, rlSummaryContainer, rvItems,
          tvBalance, tvItem, tvName, tvNumItems, tvRemaining, tvTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a layout that lacks a required view fails at bind time
    // instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
