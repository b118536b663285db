/*
 * Takes reads typed into a text field and passes each submitted value to the activity-scoped
 * GatewayViewModel while RFID is the active gateway; submissions under another gateway just clear
 * the field. A reset flag from the shared view model clears the field and refocuses it for the
 * next read.
 */
package pt.brisk.tiqetdesk.mvp.gateway.gateways;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import pt.brisk.tiqetdesk.databinding.FragmentGatewayRfidBinding;
import pt.brisk.tiqetdesk.models.Gateway;
import pt.brisk.tiqetdesk.mvvm.GatewayViewModel;

public class RFIDGatewayFragment extends Fragment
{

    private FragmentGatewayRfidBinding binding;

    private GatewayViewModel model;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentGatewayRfidBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Scoped to the activity, so this fragment shares one instance with its host activity.
        model = new ViewModelProvider(requireActivity()).get(GatewayViewModel.class);
        // Observed with the view lifecycle owner, so the observer stops when the view is
        // destroyed, before binding is set to null.
        model.getReset().observe(getViewLifecycleOwner(), reset -> {
            if(reset != null && reset)
            {
                binding.etInput.setText("");
                binding.etInput.requestFocus();
            }
        });
        prepare();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }

    private void prepare()
    {
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE)
            {
                if(model.safeActiveGateway() == Gateway.RFID)
                {
                    // A null event means an editor action with no key event, so the value is read
                    // once. With a key event only ACTION_DOWN reads, so the matching key-up does
                    // not read the same value a second time.
                    if(event == null)
                    {
                        model.read(v.getText().toString());
                    }
                    else
                    {
                        if(event.getAction() == KeyEvent.ACTION_DOWN)
                        {
                            model.read(v.getText().toString());
                        }
                    }
                    return true;
                }
                else
                {
                    binding.etInput.setText("");
                }
            }
            return false;
        });
    }
}
