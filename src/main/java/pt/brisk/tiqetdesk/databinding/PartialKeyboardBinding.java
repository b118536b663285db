/*
 * Wraps the inflated partial_keyboard layout, a LinearLayout root holding a set of insert buttons
 * and a tvInput text view, and exposes each as a typed field. inflate passes the root to bind,
 * which looks up each child in order and takes the container field straight from the root. If a
 * child is not found, bind throws, naming the first missing ID.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class PartialKeyboardBinding implements ViewBinding {
  /**
   * The root view; the same object is also exposed publicly as rlKeyboardContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bInsert, bInsert0 through bInsert9 and bInsertDecimal are all required; bind fails if any one
   * is missing.
   */
  @NonNull
  public final Button bInsert;

  @NonNull
  public final Button bInsert0;

  @NonNull
  public final Button bInsert1;

  @NonNull
  public final Button bInsert2;

  @NonNull
  public final Button bInsert3;

  @NonNull
  public final Button bInsert4;

  @NonNull
  public final Button bInsert5;

  @NonNull
  public final Button bInsert6;

  @NonNull
  public final Button bInsert7;

  @NonNull
  public final Button bInsert8;

  @NonNull
  public final Button bInsert9;

  @NonNull
  public final Button bInsertDecimal;

  /**
   * Public alias of the root: bind fills it from rootView itself, so rlKeyboardContainer ==
   * getRoot() always holds.
   */
  @NonNull
  public final LinearLayout rlKeyboardContainer;

  @NonNull
  public final TextView tvInput;

  private PartialKeyboardBinding(@NonNull LinearLayout rootView, @NonNull Button bInsert,
      @NonNull Button bInsert0, @NonNull Button bInsert1, @NonNull Button bInsert2,
      @NonNull Button bInsert3, @NonNull Button bInsert4, @NonNull Button bInsert5,
      @NonNull Button bInsert6, @NonNull Button bInsert7, @NonNull Button bInsert8,
      @NonNull Button bInsert9, @NonNull Button bInsertDecimal,
      @NonNull LinearLayout rlKeyboardContainer, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.bInsert = bInsert;
    this.bInsert0 = bInsert0;
    this.bInsert1 = bInsert1;
    this.bInsert2 = bInsert2;
    this.bInsert3 = bInsert3;
    this.bInsert4 = bInsert4;
    this.bInsert5 = bInsert5;
    this.bInsert6 = bInsert6;
    this.bInsert7 = bInsert7;
    this.bInsert8 = bInsert8;
    this.bInsert9 = bInsert9;
    this.bInsertDecimal = bInsertDecimal;
    this.rlKeyboardContainer = rlKeyboardContainer;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static PartialKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, parent must be non-null because
    // addView is called on it next.
    View root = inflater.inflate(R.layout.partial_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other children, the container is not searched for but cast from the root, so it can
   * never be reported missing; a root that is not a LinearLayout fails with a ClassCastException
   * at that cast instead. Any other missing child is reported by name, e.g. with bInsert7 absent,
   * bInsert through bInsert6 are found and the message names bInsert7.
   */
  @NonNull
  public static PartialKeyboardBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.bInsert;
      Button bInsert = ViewBindings.findChildViewById(rootView, id);
      if (bInsert == null) {
        break missingId;
      }

      id = R.id.bInsert0;
      Button bInsert0 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert0 == null) {
        break missingId;
      }

      id = R.id.bInsert1;
      Button bInsert1 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert1 == null) {
        break missingId;
      }

      id = R.id.bInsert2;
      Button bInsert2 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert2 == null) {
        break missingId;
      }

      id = R.id.bInsert3;
      Button bInsert3 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert3 == null) {
        break missingId;
      }

      id = R.id.bInsert4;
      Button bInsert4 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert4 == null) {
        break missingId;
      }

      id = R.id.bInsert5;
      Button bInsert5 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert5 == null) {
        break missingId;
      }

      id = R.id.bInsert6;
      Button bInsert6 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert6 == null) {
        break missingId;
      }

      id = R.id.bInsert7;
      Button bInsert7 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert7 == null) {
        break missingId;
      }

      id = R.id.bInsert8;
      Button bInsert8 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert8 == null) {
        break missingId;
      }

      id = R.id.bInsert9;
      Button bInsert9 = ViewBindings.findChildViewById(rootView, id);
      if (bInsert9 == null) {
        break missingId;
      }

      id = R.id.bInsertDecimal;
      Button bInsertDecimal = ViewBindings.findChildViewById(rootView, id);
      if (bInsertDecimal == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the root is itself the container; this
      // step has no failure path other than the cast.
      LinearLayout rlKeyboardContainer = (LinearLayout) rootView;

      // tvInput is checked last, after the container step, so a missing tvInput is only reported
      // once every button was found.
      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      return new PartialKeyboardBinding((LinearLayout) rootView, bInsert, bInsert0, bInsert1,
          bInsert2, bInsert3, bInsert4, bInsert5, bInsert6, bInsert7, bInsert8, bInsert9,
          bInsertDecimal, rlKeyboardContainer, tvInput);
    }
    // Reached only through a break; turns the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
