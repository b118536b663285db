/*
 * Holds typed references to the payment method dialog's views. inflate creates the layout's root
 * and hands it to bind, which finds the three required children by id. When all three exist, bind
 * builds the instance around the root LinearLayout; otherwise it throws with the missing id's
 * name.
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

/**
 * Binds R.layout.dialog_fragment_metodo_pagamento: the total and the two payment method buttons.
 */
public final class DialogFragmentMetodoPagamentoBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCash;

  @NonNull
  public final Button bMb;

  @NonNull
  public final TextView tvTotal;

  private DialogFragmentMetodoPagamentoBinding(@NonNull LinearLayout rootView,
      @NonNull Button bCash, @NonNull Button bMb, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bCash = bCash;
    this.bMb = bMb;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMetodoPagamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMetodoPagamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root; with attachToParent true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_metodo_pagamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMetodoPagamentoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bCash, bMb, tvTotal, and the first one that returns null ends the
    // block. If both buttons exist but tvTotal does not, the error names tvTotal.
    missingId: {
      id = R.id.bCash;
      Button bCash = ViewBindings.findChildViewById(rootView, id);
      if (bCash == null) {
        break missingId;
      }

      id = R.id.bMb;
      Button bMb = ViewBindings.findChildViewById(rootView, id);
      if (bMb == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new DialogFragmentMetodoPagamentoBinding((LinearLayout) rootView, bCash, bMb, tvTotal);
    }
    // The int id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
