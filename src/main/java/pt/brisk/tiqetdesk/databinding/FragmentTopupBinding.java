/*
 * Wraps an inflated fragment_topup layout and holds typed references to its required child views,
 * so callers need no findViewById calls or casts. Both inflate overloads inflate the layout and
 * pass the root to bind. bind can also be called directly on a view that is already inflated. It
 * looks up each child in a fixed order and builds the instance through the private constructor.
 * The root must be a RelativeLayout and every listed child must exist, or bind throws; all fields
 * are final, so an instance never changes after construction.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class FragmentTopupBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so callers get the root typed as RelativeLayout
     * rather than as a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bCancel;

    @NonNull
    public final Button bCheckout;

    @NonNull
    public final Button bInsertDecimal;

    @NonNull
    public final ImageButton bProfile;

    @NonNull
    public final ImageButton bRemove;

    /**
     * button0 through button9 follow the same rule as every other field here: each is required, so
     * bind fails if any of the ten is absent from the layout.
     */
    @NonNull
    public final Button button0;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final Button button7;

    @NonNull
    public final Button button8;

    @NonNull
    public final Button button9;

    @NonNull
    public final LinearLayout llCheckoutContainer;

    @NonNull
    public final LinearLayout llClientContainer;

    /**
     * Not a raw view but a nested binding built from the totals child, giving typed access to the
     * views inside that included layout.
     */
    @NonNull
    public final PartialTotalsBinding totals;

    @NonNull
    public final TextView tvName;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found and is non-null; the arguments are stored as given.
     */
    private FragmentTopupBinding(@NonNull RelativeLayout rootView, @NonNull Button bCancel,
        @NonNull Button bCheckout, @NonNull Button bInsertDecimal, @NonNull ImageButton bProfile,
        @NonNull ImageButton bRemove, @NonNull Button button0, @NonNull Button button1,
        @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
        @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
        @NonNull Button button8, @NonNull Button button9, @NonNull LinearLayout llCheckoutContainer,
        @NonNull LinearLayout llClientContainer, @NonNull PartialTotalsBinding totals,
        @NonNull TextView tvName) {
      this.rootView = rootView;
      this.bCancel = bCancel;
      this.bCheckout = bCheckout;
      this.bInsertDecimal = bInsertDecimal;
      this.bProfile = bProfile;
      this.bRemove = bRemove;
      this.button0 = button0;
      this.button1 = button1;
      this.button2 = button2;
      this.button3 = button3;
      this.button4 = button4;
      this.button5 = button5;
      this.button6 = button6;
      this.button7 = button7;
      this.button8 = button8;
      this.button9 = button9;
      this.llCheckoutContainer = llCheckoutContainer;
      this.llClientContainer = llClientContainer;
      this.totals = totals;
      this.tvName = tvName;
    }

    /**
     * Satisfies the ViewBinding contract by returning the same root object that bind received,
     * narrowed to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container, and nothing is attached.
     */
    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it.
     */
    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when attaching, so the inflater returns the layout root itself
      // rather than the parent, while passing parent still lets layout params be built for that
      // container; attaching is then done by hand below.
      View root = inflater.inflate(R.layout.fragment_topup, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Fails on the first missing child in lookup order, and the message names that child's
     * resource. For example, if button3 were absent, bCancel through button2 would be found and
     * the message would end with a name such as pt.brisk.tiqetdesk:id/button3.
     */
    @NonNull
    public static FragmentTopupBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out of the block with id set to that view's ID.
      int id;
      // One shared exit point for all lookups keeps the error reporting below in a single place
      // instead of after each check.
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

        id = R.id.bInsertDecimal;
        Button bInsertDecimal = ViewBindings.findChildViewById(rootView, id);
        if (bInsertDecimal == null) {
          break missingId;
        }

        id = R.id.bProfile;
        ImageButton bProfile = ViewBindings.findChildViewById(rootView, id);
        if (bProfile == null) {
          break missingId;
        }

        id = R.id.bRemove;
        ImageButton bRemove = ViewBindings.findChildViewById(rootView, id);
        if (bRemove == null) {
          break missingId;
        }

        id = R.id.button0;
        Button button0 = ViewBindings.findChildViewById(rootView, id);
        if (button0 == null) {
          break missingId;
        }

        id = R.id.button1;
        Button button1 = ViewBindings.findChildViewById(rootView, id);
        if (button1 == null) {
          break missingId;
        }

        id = R.id.button2;
        Button button2 = ViewBindings.findChildViewById(rootView, id);
        if (button2 == null) {
          break missingId;
        }

        id = R.id.button3;
        Button button3 = ViewBindings.findChildViewById(rootView, id);
        if (button3 == null) {
          break missingId;
        }

        id = R.id.button4;
        Button button4 = ViewBindings.findChildViewById(rootView, id);
        if (button4 == null) {
          break missingId;
        }

        id = R.id.button5;
        Button button5 = ViewBindings.findChildViewById(rootView, id);
        if (button5 == null) {
          break missingId;
        }

        id = R.id.button6;
        Button button6 = ViewBindings.findChildViewById(rootView, id);
        if (button6 == null) {
          break missingId;
        }

        id = R.id.button7;
        Button button7 = ViewBindings.findChildViewById(rootView, id);
        if (button7 == null) {
          break missingId;
        }

        id = R.id.button8;
        Button button8 = ViewBindings.findChildViewById(rootView, id);
        if (button8 == null) {
          break missingId;
        }

        id = R.id.button9;
        Button button9 = ViewBindings.findChildViewById(rootView, id);
        if (button9 == null) {
          break missingId;
        }

        id = R.id.llCheckoutContainer;
        LinearLayout llCheckoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (llCheckoutContainer == null) {
          break missingId;
        }

        id = R.id.llClientContainer;
        LinearLayout llClientContainer = ViewBindings.findChildViewById(rootView, id);
        if (llClientContainer == null) {
          break missingId;
        }

        id = R.id.totals;
        View totals = ViewBindings.findChildViewById(rootView, id);
        if (totals == null) {
          break missingId;
        }
        // The nested binding is built as soon as the totals view is found, before tvName is
        // checked.
        PartialTotalsBinding binding_totals = PartialTotalsBinding.bind(totals);

        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
          break missingId;
        }

        // The cast assumes the root is a RelativeLayout; any other root type ends in a
        // ClassCastException here, after all children were already found.
        return new FragmentTopupBinding((RelativeLayout) rootView, bCancel, bCheckout,
            bInsertDecimal, bProfile, bRemove, button0, button1, button2, button3, button4, button5,
            button6, button7, button8, button9, llCheckoutContainer, llClientContainer,
            binding_totals, tvName);
      }
      // Reached only through a break; turns the numeric ID into its resource name so the message
      // is readable, then reports it as a NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
