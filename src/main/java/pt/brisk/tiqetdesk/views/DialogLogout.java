package pt.brisk.tiqetdesk.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import org.jetbrains.annotations.NotNull;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.interfaces.DoAction;

/**
 * Asks to confirm leaving a workzone; confirming runs the action, cancelling only closes.
 */
public class DialogLogout extends AppCompatDialogFragment {

    DoAction mAction;

    String mWorkzone;

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.dialog_logout_title);
        builder.setMessage(getString(R.string.dialog_logout_message, mWorkzone));
        builder.setPositiveButton(R.string.button_logout, (dialog, which) -> onConfirmClick());
        builder.setNegativeButton(R.string.button_cancel, null);

        // The retained instance keeps the action and workzone across configuration changes.
        setRetainInstance(true);
        return builder.create();
    }

    /**
     * Either button closes the dialog by itself; confirm first runs the action, if one is set.
     */
    public void onConfirmClick() {
        if (mAction != null)
            mAction.doAction();
    }

    public void setParams(DoAction action, String workzone) {
        mAction = action;
        mWorkzone = workzone;
    }
}
