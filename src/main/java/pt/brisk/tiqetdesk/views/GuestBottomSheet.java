/*
 * Bottom sheet that shows a guest's name, company, email, phone and two extra fields, and passes
 * the guest's read value to a callback when confirm is tapped. The guest comes from the "guest"
 * Parcelable argument that the caller sets. The callback comes from setParams and is held only in
 * a field.
 */
package pt.brisk.tiqetdesk.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pt.brisk.tiqetdesk.databinding.BottomsheetGuestBinding;
import pt.brisk.tiqetdesk.models.Guest;

public class GuestBottomSheet extends BottomSheetDialogFragment {

    private ConfirmCallback mCallback;
    private BottomsheetGuestBinding binding;
    private Guest mGuest;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BottomsheetGuestBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading the guest in onViewCreated means setContent runs only after the binding exists.
        mGuest = getArguments().getParcelable("guest");
        setContent();
        // setParams must be called before the tap, because the callback is used without a null
        // check. The sheet does not dismiss itself here.
        binding.bConfirm.setOnClickListener(v -> mCallback.onConfirm(mGuest.getRead()));
    }

    public void setContent() {
        binding.tvName.setText(mGuest.getName());
        binding.tvCompany.setText(mGuest.getCompany());
        binding.tvEmail.setText(mGuest.getEmail());
        binding.tvPhone.setText(mGuest.getPhone());
        binding.tvField1.setText(mGuest.getField1());
        binding.tvField2.setText(mGuest.getField2());
    }

    public void setParams(ConfirmCallback callback) {
        this.mCallback = callback;
    }

    public interface ConfirmCallback {
        void onConfirm(String read);
    }
}
