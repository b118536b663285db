/*
 * Wraps the inflated partial_shortcut layout, holding typed references to eight required buttons
 * and to the LinearLayout root, which is also exposed as llShortcutContainer. inflate hands the
 * root to bind, which finds the buttons in a fixed order and throws, naming the first one missing.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

/**
 * Binds the shortcut buttons.
 */
public final class PartialShortcutBinding implements ViewBinding {
  /**
   * The root view; bind stores the same object in llShortcutContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight bTop buttons are declared and looked up in the order bTop1, bTop10, bTop15, bTop20,
   * bTop25, bTop30, bTop40, bTop5, not in numeric order, so bTop5 is checked last.
   */
  @NonNull
  public final Button bTop1;

  @NonNull
  public final Button bTop10;

  @NonNull
  public final Button bTop15;

  @NonNull
  public final Button bTop20;

  @NonNull
  public final Button bTop25;

  @NonNull
  public final Button bTop30;

  @NonNull
  public final Button bTop40;

  @NonNull
  public final Button bTop5;

  /**
   * Alias of the root, so llShortcutContainer == getRoot() always holds.
   */
  @NonNull
  public final LinearLayout llShortcutContainer;

  private PartialShortcutBinding(@NonNull LinearLayout rootView, @NonNull Button bTop1,
      @NonNull Button bTop10, @NonNull Button bTop15, @NonNull Button bTop20,
      @NonNull Button bTop25, @NonNull Button bTop30, @NonNull Button bTop40,
      @NonNull Button bTop5, @NonNull LinearLayout llShortcutContainer) {
    this.rootView = rootView;
    this.bTop1 = bTop1;
    this.bTop10 = bTop10;
    this.bTop15 = bTop15;
    this.bTop20 = bTop20;
    this.bTop25 = bTop25;
    this.bTop30 = bTop30;
    this.bTop40 = bTop40;
    this.bTop5 = bTop5;
    this.llShortcutContainer = llShortcutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, if requested, is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.partial_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because of the lookup order, a layout missing both bTop5 and bTop10 reports bTop10, which is
   * checked second, while bTop5 is checked last.
   */
  @NonNull
  public static PartialShortcutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.bTop1;
      Button bTop1 = ViewBindings.findChildViewById(rootView, id);
      if (bTop1 == null) {
        break missingId;
      }

      id = R.id.bTop10;
      Button bTop10 = ViewBindings.findChildViewById(rootView, id);
      if (bTop10 == null) {
        break missingId;
      }

      id = R.id.bTop15;
      Button bTop15 = ViewBindings.findChildViewById(rootView, id);
      if (bTop15 == null) {
        break missingId;
      }

      id = R.id.bTop20;
      Button bTop20 = ViewBindings.findChildViewById(rootView, id);
      if (bTop20 == null) {
        break missingId;
      }

      id = R.id.bTop25;
      Button bTop25 = ViewBindings.findChildViewById(rootView, id);
      if (bTop25 == null) {
        break missingId;
      }

      id = R.id.bTop30;
      Button bTop30 = ViewBindings.findChildViewById(rootView, id);
      if (bTop30 == null) {
        break missingId;
      }

      id = R.id.bTop40;
      Button bTop40 = ViewBindings.findChildViewById(rootView, id);
      if (bTop40 == null) {
        break missingId;
      }

      id = R.id.bTop5;
      Button bTop5 = ViewBindings.findChildViewById(rootView, id);
      if (bTop5 == null) {
        break missingId;
      }

      // Cast from the root instead of looked up; a root that is not a LinearLayout fails here with
      // a ClassCastException rather than with the missing-view message.
      LinearLayout llShortcutContainer = (LinearLayout) rootView;

      return new PartialShortcutBinding((LinearLayout) rootView, bTop1, bTop10, bTop15, bTop20,
          bTop25, bTop30, bTop40, bTop5, llShortcutContainer);
    }
    // Only reached through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
