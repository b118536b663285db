package pt.brisk.tiqetdesk.mvp.gateway.qrcode;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pt.brisk.tiqetdesk.example.Desk;

@RunWith(RobolectricTestRunner.class)
public class JcScratchTest {
    @Test
    public void scratch() throws Exception {
        Desk desk = new Desk().launch();
        ServiceInfo info = new ServiceInfo();
        info.name = "androidx.camera.core.impl.MetadataHolderService";
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.metaData = new Bundle();
        info.metaData.putString("androidx.camera.core.impl.MetadataHolderService.DEFAULT_CONFIG_PROVIDER",
                "androidx.camera.camera2.Camera2Config$DefaultProvider");
        info.enabled = false;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateService(info);
        desk.command("type etPin 1111"); desk.command("click bLogin"); desk.command("wait");
        System.out.print(desk.screen());
        desk.command("click llQrcodeContainer"); desk.command("wait");
        System.out.print(desk.screen());
        ((ScannerActivity) desk.current()).finishView("1000002");
        desk.command("wait");
        System.out.print(desk.screen());
        desk.command("click bOut"); desk.command("wait");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.print(desk.screen());
        desk.command("scan https://x/?read=1000001"); desk.command("wait");
        System.out.print(desk.screen());
        desk.stop();
    }
}
