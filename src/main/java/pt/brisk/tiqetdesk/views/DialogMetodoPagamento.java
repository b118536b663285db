/*
 * Shows a choice of payment method with the total to pay, reports an MB or cash choice to the
 * callback, then dismisses itself. setParams must be called before the dialog is shown, because
 * onCreateDialog requires the arguments it writes.
 */
package pt.brisk.tiqetdesk.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

import pt.brisk.tiqetdesk.databinding.DialogFragmentMetodoPagamentoBinding;
import pt.brisk.tiqetdesk.interfaces.MetodoPagamentoCallback;

public class DialogMetodoPagamento extends AppCompatDialogFragment {

    MetodoPagamentoCallback mCallback;

    BigDecimal val;

    private DialogFragmentMetodoPagamentoBinding binding;

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
         AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

         binding = DialogFragmentMetodoPagamentoBinding.inflate(getActivity().getLayoutInflater(), null, false);

         binding.bMb.setOnClickListener(view -> onMultibancoClick());
         binding.bCash.setOnClickListener(view -> onCashClick());

         builder.setView(binding.getRoot());

         // Read from the arguments, which a dialog that the system recreates still has.
         val = (BigDecimal) requireArguments().getSerializable("val");
         // stripTrailingZeros plus toPlainString shows 12.50 as "12.5" and 10.00 as "10", never in
         // exponent form.
         binding.tvTotal.setText("TOTAL: " + val.stripTrailingZeros().toPlainString());
         // Retaining the instance keeps mCallback across configuration changes, since the callback
         // is not in the arguments.
         setRetainInstance(true);
         return builder.create();
    }

    /**
     * The dialog is dismissed even when no callback is set.
     */
    public void onMultibancoClick() {
        if (mCallback != null)
            mCallback.onMbClick();

        dismiss();
    }

    public void onCashClick() {
        if (mCallback != null)
            mCallback.onCashClick();

        dismiss();
    }

    /**
     * The amount goes both into the field and into the arguments bundle, which is the copy
     * onCreateDialog reads.
     */
    public void setParams(MetodoPagamentoCallback callback, BigDecimal val) {
        mCallback = callback;
        this.val = val;
        Bundle args = new Bundle();
        args.putSerializable("val", val);
        setArguments(args);
    }
}
