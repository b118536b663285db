/*
 * Shows a camera preview from the back camera and feeds its frames to a barcode analyzer on one
 * background thread. A decoded value is cut to the text after its last "=", padded back to 13
 * digits for UPC-A, and returned to the caller as RESULT_OK under EXTRA_CODE. The camera provider
 * arrives asynchronously and is bound to this activity's lifecycle, so preview and analysis stop
 * with it. A toolbar button toggles the torch once the camera is bound.
 */
package pt.brisk.tiqetdesk.mvp.gateway.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pt.brisk.tiqetdesk.BaseActivity;
import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.databinding.ActivityScannerBinding;
import pt.brisk.tiqetdesk.qr.BarcodeAnalyzer;
import pt.brisk.tiqetdesk.utils.AccountManager;

public class ScannerActivity extends BaseActivity
{

    public static final String TAG = "ScannerAct";
    /**
     * ShadowActivity uses the same request code, so results from both activities arrive under one
     * code.
     */
    public static final int CODE_SCANNER = 1337;
    public static final String EXTRA_CODE = "code";

    private ActivityScannerBinding binding;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    private Camera camera;
    private ImageAnalysis imageAnalyzer;
    private BarcodeAnalyzer barcodeAnalyzer;
    /**
     * A single thread runs every analysis call, so frames are processed in order and never
     * concurrently; it is shut down in onDestroy.
     */
    private final ExecutorService analyzerExecutor = Executors.newSingleThreadExecutor();

    private String lastReading;
    /**
     * Holds the torch state as set by toggleFlash, starting off; it is not read back from the
     * camera.
     */
    private boolean torch = false;


    public static void startActivityForResult(BaseActivity act)
    {
        Intent intent = new Intent(act, ScannerActivity.class);
        act.startActivityForResult(intent, CODE_SCANNER);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.bFlashLight).setOnClickListener(v -> toggleFlash());

        // Set the toolbar
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null)
        {
            // Enable the back button and set the title
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(AccountManager.getInstance().getActiveAccount().getEventName());
        }


        barcodeAnalyzer = new BarcodeAnalyzer(barcode -> {
            lastReading = barcode.getRawValue();
            // The -1 limit keeps trailing empty strings, so a value ending in "=" yields an empty
            // code, and a value with no "=" is kept whole. For example, "a=b=XYZ" gives "XYZ".
            String[] split = lastReading.split("=", -1);
            String scannedData = split[split.length - 1];

            // For example, the 12-digit read "012345678905" becomes "0012345678905", the 13-digit
            // form.
            if (barcode.getFormat() == Barcode.FORMAT_UPC_A && scannedData.length() == 12)
            {
                scannedData = "0" + scannedData; // Restore the leading 0 dropped by UPC-A
            }

            finishView(scannedData);
        });

        // set the view finder using the camera preview
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {

            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

                // STRATEGY_KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy,
                // so decoding works on the newest frame rather than a growing queue.
                imageAnalyzer = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                imageAnalyzer.setAnalyzer(analyzerExecutor, barcodeAnalyzer);

                final CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

                cameraProvider.unbindAll();
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer);
            } catch (Exception ex) {
                Log.e(TAG, "Error binding camera", ex);
            }

        }, ContextCompat.getMainExecutor(this));
    }

    public void finishView(String code)
    {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CODE, code);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void toggleFlash()
    {
        // camera is set only once the provider binds; a tap before that or after a bind failure
        // does nothing.
        if (camera == null) return;
        camera.getCameraControl().enableTorch(!torch);
        torch = !torch;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        analyzerExecutor.shutdown();
    }

    @Override
    public BaseActivity getBaseActivity()
    {
        return this;
    }

    @Override
    public Context getContext()
    {
        return this;
    }
}
