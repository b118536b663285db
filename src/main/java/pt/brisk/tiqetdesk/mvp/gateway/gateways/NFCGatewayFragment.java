/*
 * Shows the NFC gateway screen through view binding and, once the view exists, checks the device's
 * NFC adapter. A device without one gets a short toast, and a device with NFC switched off is sent
 * to the system NFC settings screen.
 */
package pt.brisk.tiqetdesk.mvp.gateway.gateways;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import pt.brisk.tiqetdesk.databinding.FragmentGatewayNfcBinding;

public class NFCGatewayFragment extends Fragment
{
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private FragmentGatewayNfcBinding binding;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentGatewayNfcBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The check runs on every view creation, so coming back to this fragment repeats the toast
        // or the jump to settings.
        checkNFCCompat();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        binding = null;
    }

    private void checkNFCCompat()
    {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
        if(nfcAdapter == null)
        {
            Toast.makeText(getContext(), "This device does not support NFC", Toast.LENGTH_SHORT).show();
        }
        else
        {
            if(!nfcAdapter.isEnabled())
            {
                startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            }
        }
    }
}
