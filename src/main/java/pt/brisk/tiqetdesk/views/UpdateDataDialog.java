/*
 * Edits a client's name, phone, gender and age bracket in a dialog, starting from the ClientData
 * given to setParams and writing the edits back into that same object on submit. onCreateDialog
 * inflates the layout, initParams fills the fields and wires the clicks, and initUI attaches phone
 * formatting plus a debounced check of the country-code field; a valid code switches the
 * formatter's region. Submitting shows a loading view and hands the data to the callback, which
 * later calls stopLoading. All Rx subscriptions end when the dialog is dismissed.
 */
package pt.brisk.tiqetdesk.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.math.NumberUtils;
import org.jetbrains.annotations.NotNull;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.databinding.DialogFragmentUpdateDataBinding;
import pt.brisk.tiqetdesk.interfaces.UpdateDataCallback;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.api.ClientData;

public class UpdateDataDialog extends AppCompatDialogFragment {

    PhoneNumberUtil mPhoneUtil;
    CompositeDisposable mDisposable;
    UpdateDataCallback mCallback;
    ClientData mClientData;
    private String selectedCountryCode;
    /**
     * Stays null until a gender button is tapped, and null leaves the stored gender unchanged on
     * submit.
     */
    private String selectedGender = null;
    /**
     * 0 means no bracket was tapped in this dialog, which keeps the stored age range on submit.
     */
    private int selectedAge = 0;
    /**
     * Created without a region, so formatting follows the default locale's country until a valid
     * code is typed.
     */
    private PhoneNumberFormattingTextWatcher mPhoneNumberWatcher = new PhoneNumberFormattingTextWatcher();

    private DialogFragmentUpdateDataBinding binding;

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        binding = DialogFragmentUpdateDataBinding.inflate(getActivity().getLayoutInflater(), null, false);
        mDisposable = new CompositeDisposable();
        mPhoneUtil = PhoneNumberUtil.createInstance(getActivity());

        builder.setView(binding.getRoot());
        initParams();
        initUI();
        // Retaining the instance keeps mCallback and mClientData across configuration changes,
        // since they live only in fields.
        setRetainInstance(true);
        return builder.create();
    }

    public void initParams() {
        binding.etName.setText(mClientData.getName());
        if (mClientData.getPhone() != null) {
            try {
                // Parsing with a null default region accepts only numbers in international form,
                // so a missing "+" is added, in mClientData itself too: "351912345678" becomes
                // "+351912345678" and splits into 351 and 912345678.
                if (!mClientData.getPhone().contains("+")) {
                    mClientData.setPhone("+" + mClientData.getPhone());
                }
                Phonenumber.PhoneNumber phoneNumber = mPhoneUtil.parse(mClientData.getPhone(), null);
                String phoneNumberCc = "" + phoneNumber.getCountryCode();
                String cleanNumber = "" + phoneNumber.getNationalNumber();
                binding.etPhoneCountryCode.setText(phoneNumberCc);
                binding.etPhone.setText(cleanNumber);
            } catch (NumberParseException e) {
                e.printStackTrace();
                // The stored number stays in the field, so submitting does not erase it.
                binding.etPhone.setText(mClientData.getPhone().replace("+", ""));
            }
        }
        if (mClientData.getGender() != null) {
            // An unknown gender value leaves no button checked. Prefilling does not set
            // selectedGender, so the first tap on the prefilled button selects it rather than
            // clearing it.
            switch (mClientData.getGender().toLowerCase()) {
                case Client.GENDER_MALE:
                    binding.rgGender.check(R.id.genderMale);
                    break;
                case Client.GENDER_FEMALE:
                    binding.rgGender.check(R.id.genderFemale);
                    break;
                case Client.GENDER_UNDISCLOSE:
                    binding.rgGender.check(R.id.genderUndisclose);
                    break;
            }
        }
        if (mClientData.getAgeRangeId() > 0) {
            // Age range ids are 1-based positions in the bracket container, so id 3 selects child
            // index 2.
            ViewGroup bracket = (ViewGroup) binding.llBracketContainer.getChildAt(mClientData.getAgeRangeId() - 1);
            setBracketSelected(bracket, true);
        }
        binding.genderMale.setOnClickListener(view -> onMaleClick());
        binding.genderFemale.setOnClickListener(view -> onFemaleClick());
        binding.genderUndisclose.setOnClickListener(view -> onUndiscloseClick());
        binding.ivClose.setOnClickListener(view -> mCallback.onClose());
        binding.bSubmit.setOnClickListener(view -> onSubmitClick());
        binding.llBracket1.setOnClickListener(this::onBracketClick);
        binding.llBracket2.setOnClickListener(this::onBracketClick);
        binding.llBracket3.setOnClickListener(this::onBracketClick);
        binding.llBracket4.setOnClickListener(this::onBracketClick);
        binding.llBracket5.setOnClickListener(this::onBracketClick);
        binding.llBracket6.setOnClickListener(this::onBracketClick);
    }

    @SuppressLint("CheckResult")
    public void listenCodeChanges(EditText codeField) {
        // The debounce emits only after typing has stopped for 500 ms, and distinctUntilChanged
        // skips repeats such as "351" followed by "+351". The debounce runs on a background
        // scheduler, so results move to the main thread before evaluateCode touches views.
        // RxBinding also emits the current text on subscribe, so a prefilled code is checked too.
        mDisposable.add(RxTextView.textChanges(codeField)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(cs -> {
                    // "+" is removed and text that is no whole int maps to 0, which hides the
                    // error message.
                    String out = cs.toString().replaceAll("\\+", "");
                    if (NumberUtils.isCreatable(out)) {
                        return NumberUtils.toInt(out);
                    } else {
                        return 0;
                    }
                })
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> evaluateCode(code)));
    }

    public void evaluateCode(int code) {
        if (code == 0) {
            binding.tvErrorMessage.setVisibility(View.GONE);
            return;
        }
        // libphonenumber answers "ZZ" for a calling code with no region; 351, for example, gives
        // "PT".
        String region = mPhoneUtil.getRegionCodeForCountryCode(code);
        if (region.equals("ZZ")) {
            binding.tvErrorMessage.setText(getString(R.string.dialog_update_cc_invalid));
            binding.tvErrorMessage.setVisibility(View.VISIBLE);
        } else {
            binding.tvErrorMessage.setVisibility(View.GONE);
            selectedCountryCode = region;
            // The old watcher is removed before the new one is added, so only one formatter
            // rewrites the number. On an invalid code, the previous watcher stays.
            binding.etPhone.removeTextChangedListener(mPhoneNumberWatcher);
            mPhoneNumberWatcher = new PhoneNumberFormattingTextWatcher(selectedCountryCode);
            binding.etPhone.addTextChangedListener(mPhoneNumberWatcher);
        }
    }

    public void onMaleClick() {
        // Tapping the gender that is already selected clears the whole group and the selection.
        if (Client.GENDER_MALE.equals(selectedGender)) {
            binding.rgGender.clearCheck();
            selectedGender = null;
        } else {
            selectedGender = Client.GENDER_MALE;
        }
    }

    public void onFemaleClick() {
        if (Client.GENDER_FEMALE.equals(selectedGender)) {
            binding.rgGender.clearCheck();
            selectedGender = null;
        } else {
            selectedGender = Client.GENDER_FEMALE;
        }
    }

    public void onUndiscloseClick() {
        if (Client.GENDER_UNDISCLOSE.equals(selectedGender)) {
            binding.rgGender.clearCheck();
            selectedGender = null;
        } else {
            selectedGender = Client.GENDER_UNDISCLOSE;
        }
    }

    public void onBracketClick(View v) {
        // Every bracket is reset first, so only the tapped one stays highlighted.
        for (int i = 0; i < binding.llBracketContainer.getChildCount(); i++)
            setBracketSelected((ViewGroup) binding.llBracketContainer.getChildAt(i), false);

        switch (v.getId()) {
            case R.id.llBracket1:
                selectedAge = Client.AGE_BRACKET_1;
                break;
            case R.id.llBracket2:
                selectedAge = Client.AGE_BRACKET_2;
                break;
            case R.id.llBracket3:
                selectedAge = Client.AGE_BRACKET_3;
                break;
            case R.id.llBracket4:
                selectedAge = Client.AGE_BRACKET_4;
                break;
            case R.id.llBracket5:
                selectedAge = Client.AGE_BRACKET_5;
                break;
            case R.id.llBracket6:
                selectedAge = Client.AGE_BRACKET_6;
                break;
        }
        setBracketSelected((ViewGroup) v, true);
    }

    private void setBracketSelected(ViewGroup v, boolean state) {
        // Each bracket must hold at least three children, with child 2 a TextView. Their selected
        // state and the bold face mark the choice.
        v.getChildAt(1).setSelected(state);
        v.getChildAt(2).setSelected(state);
        if (state) {
            ((TextView) v.getChildAt(2)).setTypeface(null, Typeface.BOLD);
        } else {
            ((TextView) v.getChildAt(2)).setTypeface(null, Typeface.NORMAL);
        }
    }

    private void initUI() {
        // Attached before the country-code listener, so the number is formatted even before any
        // code is evaluated.
        binding.etPhone.addTextChangedListener(mPhoneNumberWatcher);
        listenCodeChanges(binding.etPhoneCountryCode);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Subscriptions are disposed whenever the dialog goes: cancelled, closed, submitted or
        // recreated.
        mDisposable.dispose();
    }

    public void onSubmitClick() {
        mClientData.setName(binding.etName.getText().toString());
        // The formatter's spaces are removed and no "+" is added: "351" and "912 345 678" give
        // "351912345678". initParams adds the "+" back when the dialog opens again.
        String phone = binding.etPhoneCountryCode.getText().toString() + binding.etPhone.getText().toString();
        phone = phone.replace(" ", "");
        mClientData.setPhone(phone);
        if (selectedGender != null)
            mClientData.setGender(selectedGender);
        if (selectedAge > 0)
            mClientData.setAgeRangeId(selectedAge);

        // Without a callback, mClientData is still changed but nothing is shown or sent. The
        // loading view stays until stopLoading is called, and the dialog is not dismissed here.
        if (mCallback != null) {
            binding.vLoading.setVisibility(View.VISIBLE);
            binding.bSubmit.setVisibility(View.GONE);
            mCallback.onSubmit(mClientData);
        }
    }

    /**
     * Lets the caller bring back the submit button once its request ends.
     */
    public void stopLoading() {
        binding.vLoading.setVisibility(View.GONE);
        binding.bSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called before the dialog is created, because initParams reads mClientData at once.
     */
    public void setParams(UpdateDataCallback callback, ClientData clientData) {
        mCallback = callback;
        mClientData = clientData;
    }
}
