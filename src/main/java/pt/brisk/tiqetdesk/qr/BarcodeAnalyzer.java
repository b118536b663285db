/*
 * Runs ML Kit barcode detection on CameraX analysis frames and reports each result to the listener
 * given at construction. Each frame becomes an InputImage with its rotation and goes to a scanner
 * built on first use. Its proxy is closed on success, on failure, or at once when there is no
 * image, so CameraX can deliver the next frame. The isPaused flag, shared across frames, stops
 * reporting after the first frame that yields barcodes.
 */
package pt.brisk.tiqetdesk.qr;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

public class BarcodeAnalyzer implements ImageAnalysis.Analyzer {

    private boolean isPaused = false;
    private final OnQrCodeDetectedListener listener;
    /**
     * Built on the first frame and used for every later one.
     */
    private BarcodeScanner scanner;


    public interface OnQrCodeDetectedListener {
        /**
         * Runs on the main thread, because the success listener is added without an executor; it
         * is called once for each barcode found.
         */
        void onQrCodeDetected(Barcode qrCode);
    }

    public BarcodeAnalyzer(OnQrCodeDetectedListener listener) {
        this.listener = listener;
    }

    @Override
    @ExperimentalGetImage
    public void analyze(@NonNull ImageProxy imageProxy) {
        @SuppressLint("UnsafeOptInUsageError")
        Image mediaImage = imageProxy.getImage();
        // A proxy without a media image is closed at once, so the camera delivers the next frame.
        if (mediaImage == null) {
            imageProxy.close();
            return;
        }
        // The rotation comes from the frame's metadata, so the scanner sees the image upright.
        InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());

        if (scanner == null) scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build());
        scanner.process(image)
                .addOnSuccessListener(barcodes -> {
                    // Every barcode from the same frame is reported, because the flag is checked
                    // only before the loop. Nothing in this class clears isPaused, so later frames
                    // are closed without being reported.
                    if (!isPaused) {
                        for (Barcode barcode : barcodes) {
                            listener.onQrCodeDetected(barcode);
                            isPaused = true;
                        }
                    }
                    imageProxy.close();
                })
                .addOnFailureListener(e -> {
                    imageProxy.close();
                });
    }
}
