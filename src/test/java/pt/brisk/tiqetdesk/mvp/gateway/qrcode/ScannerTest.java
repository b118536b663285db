/*
 * Drives the app through Desk from a PIN login to the QR scanner and on to check-in. A denied
 * camera permission keeps the gateway on screen and makes it request the permission. Once the
 * permission is granted the scanner opens, and codes passed straight to it or given by a scan
 * command end on CheckInActivity showing the client's name. A last step feeds BarcodeAnalyzer a
 * frame whose every call returns null and checks that the frame gets closed.
 */
package pt.brisk.tiqetdesk.mvp.gateway.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.mvp.checkin.CheckInActivity;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;
import pt.brisk.tiqetdesk.qr.BarcodeAnalyzer;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    private Desk desk;

    @After
    public void tearDown() {
        desk.stop();
    }

    /**
     * Asserts the screen first, so a wrong activity fails here rather than on a cast or a missing
     * view.
     */
    private String checkInName() {
        assertTrue(desk.current() instanceof CheckInActivity);
        return ((TextView) desk.view("tvName")).getText().toString();
    }

    /** Camera permission first; the scanner opens without a camera; its code and ShadowActivity's reach the read. */
    @Test
    public void scannedCodesReachTheGatewayRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        desk = new Desk().launch();
        desk.command("type etPin 1111");
        desk.command("click bLogin");
        desk.command("wait");
        // Denied before the click, so the gateway asks for CAMERA instead of opening the scanner.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        desk.command("click llQrcodeContainer");
        assertTrue(desk.current() instanceof GatewayActivity);
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(desk.current()).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        desk.settle(600);
        desk.command("click llQrcodeContainer");
        ScannerActivity scanner = (ScannerActivity) desk.current();
        // No camera bound: the flashlight does nothing
        desk.command("click bFlashLight");
        // finishView hands the code over directly, skipping the camera.
        scanner.finishView("1000001");
        desk.command("wait");
        assertEquals("Ana Silva", checkInName());

        desk.command("back");
        desk.command("scan https://tickets.example/t?code=1000002");
        desk.command("wait");
        assertEquals("Bruno Costa", checkInName());

        // A frame without a media image is closed, so the camera goes on delivering frames
        boolean[] closed = {false};
        // Every call on the proxy returns null, getImage included, and any call to close is
        // recorded.
        ImageProxy frame = (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[] {ImageProxy.class}, (proxy, method, args) -> {
                    closed[0] |= method.getName().equals("close");
                    return null;
                });
        new BarcodeAnalyzer(code -> { }).analyze(frame);
        assertTrue(closed[0]);
    }
}
