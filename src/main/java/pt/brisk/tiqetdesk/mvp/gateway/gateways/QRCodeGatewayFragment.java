/*
 * Shows the QR-code gateway screen, where tapping the container checks the camera permission and
 * then opens the scanner for a result on the host activity. A permission already held runs the
 * action at once. Otherwise it is requested through RxPermissions, and the action runs only if the
 * user grants it. The click subscription lives between onViewCreated and onDestroyView.
 */
package pt.brisk.tiqetdesk.mvp.gateway.gateways;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.interfaces.DoAction;
import pt.brisk.tiqetdesk.mvp.gateway.qrcode.ScannerActivity;

public class QRCodeGatewayFragment extends Fragment
{

    private CompositeDisposable disposables;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_gateway_qrcode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        disposables = new CompositeDisposable();
        // Taps are throttled to the first one per 500 ms, so a quick double tap does not open the
        // scanner twice.
        disposables.add(RxView.clicks(view.findViewById(R.id.llQrcodeContainer))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> ifHasPermissionDo(Manifest.permission.CAMERA, () -> {
                        ScannerActivity.startActivityForResult((BaseActivity) getActivity());
                })));

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        if(disposables != null)
        {
            disposables.dispose();
        }
        super.onDestroyView();
    }

    /**
     * When the permission is already held, action runs straight away on the calling thread.
     * Otherwise the answer arrives asynchronously, and a refusal only logs, leaving the user on
     * this screen.
     */
    private void ifHasPermissionDo(final String permission, final DoAction action)
    {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity when the tap arrives.
        if (ContextCompat.checkSelfPermission(requireActivity(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            action.doAction();
        } else {
            new RxPermissions(requireActivity())
                    .request(permission)
                    .subscribe(granted -> {
                        if (granted)
                        {
                            action.doAction();
                        }
                        else
                        {
                            Log.d("tag", "Gotta get dem permissions");
                        }
                    });
        }
    }
}
