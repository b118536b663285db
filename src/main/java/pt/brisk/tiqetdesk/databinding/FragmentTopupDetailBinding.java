/*
 * Wraps the inflated fragment_topup_detail layout with typed references to its required children,
 * including a nested binding for the totals child. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks each child in declaration order and either builds the binding
 * or throws, naming the first missing ID. All fields are final and are set once by the private
 * constructor.
 */
package pt.brisk.tiqetdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pt.brisk.tiqetdesk.R;

public final class FragmentTopupDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bBack;

    @NonNull
    public final Button bCash;

    @NonNull
    public final Button bTPA;

    @NonNull
    public final EditText etTaxName;

    @NonNull
    public final EditText etTaxNumber;

    @NonNull
    public final LinearLayout llCheckoutContainer;

    @NonNull
    public final LinearLayout llClientContainer;

    @NonNull
    public final PartialTotalsBinding totals;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as RelativeLayout, so the view under this ID must be a RelativeLayout; a view of
     * another class fails with a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final RelativeLayout vLoading;

    /**
     * Only bind calls this, after confirming that every argument is non-null.
     */
    private FragmentTopupDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bBack,
        @NonNull Button bCash, @NonNull Button bTPA, @NonNull EditText etTaxName,
        @NonNull EditText etTaxNumber, @NonNull LinearLayout llCheckoutContainer,
        @NonNull LinearLayout llClientContainer, @NonNull PartialTotalsBinding totals,
        @NonNull TextView tvName, @NonNull RelativeLayout vLoading) {
      this.rootView = rootView;
      this.bBack = bBack;
      this.bCash = bCash;
      this.bTPA = bTPA;
      this.etTaxName = etTaxName;
      this.etTaxNumber = etTaxNumber;
      this.llCheckoutContainer = llCheckoutContainer;
      this.llClientContainer = llClientContainer;
      this.totals = totals;
      this.tvName = tvName;
      this.vLoading = vLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent and without attaching, delegating to the three-argument overload.
     */
    @NonNull
    public static FragmentTopupDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopupDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so the inflater returns the layout root; if attaching
      // is asked for, it is done by hand next, which requires parent to be non-null.
      View root = inflater.inflate(R.layout.fragment_topup_detail, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Lookups run in a fixed order, bBack first and vLoading last, so when several children are
     * missing the message names the earliest one. For example, with both etTaxName and vLoading
     * absent, the exception reports etTaxName.
     */
    @NonNull
    public static FragmentTopupDetailBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out of the block with id set to that view's ID.
      int id;
      missingId: {
        id = R.id.bBack;
        ImageView bBack = ViewBindings.findChildViewById(rootView, id);
        if (bBack == null) {
          break missingId;
        }

        id = R.id.bCash;
        Button bCash = ViewBindings.findChildViewById(rootView, id);
        if (bCash == null) {
          break missingId;
        }

        id = R.id.bTPA;
        Button bTPA = ViewBindings.findChildViewById(rootView, id);
        if (bTPA == null) {
          break missingId;
        }

        id = R.id.etTaxName;
        EditText etTaxName = ViewBindings.findChildViewById(rootView, id);
        if (etTaxName == null) {
          break missingId;
        }

        id = R.id.etTaxNumber;
        EditText etTaxNumber = ViewBindings.findChildViewById(rootView, id);
        if (etTaxNumber == null) {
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
        // Built immediately after totals is found, before the remaining tvName and vLoading
        // lookups.
        PartialTotalsBinding binding_totals = PartialTotalsBinding.bind(totals);

        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.vLoading;
        RelativeLayout vLoading = ViewBindings.findChildViewById(rootView, id);
        if (vLoading == null) {
          break missingId;
        }

        // The root must be a RelativeLayout or this cast fails.
        return new FragmentTopupDetailBinding((RelativeLayout) rootView, bBack, bCash, bTPA,
            etTaxName, etTaxNumber, llCheckoutContainer, llClientContainer, binding_totals, tvName,
            vLoading);
      }
      // Reached only through a break, with id holding the missing child's ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
