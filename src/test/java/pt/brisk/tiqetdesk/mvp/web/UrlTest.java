/*
 * Checks the two cases that end in UrlActivity. A scan after the PIN 5555 login opens the account
 * page with the read as a query parameter. A check-in result carrying a redirect URL opens that
 * URL under the title Checkin. assertPage checks the activity, its action-bar title, the URL last
 * loaded into the WebView and that the loader is still shown.
 */
package pt.brisk.tiqetdesk.mvp.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;

@RunWith(RobolectricTestRunner.class)
public class UrlTest {

    private Desk desk;

    @Before
    public void setUp() {
        desk = new Desk().launch();
    }

    @After
    public void tearDown() {
        desk.stop();
    }

    /**
     * Logs in with the given PIN and waits for the login to finish.
     */
    private void logIn(String pin) throws Exception {
        desk.command("type etPin " + pin);
        desk.command("click bLogin");
        desk.command("wait");
    }

    private void assertPage(String url, String title) {
        Activity page = desk.current();
        assertEquals(UrlActivity.class, page.getClass());
        assertEquals(title, ((AppCompatActivity) page).getSupportActionBar().getTitle().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The loader stays visible, since nothing in the test marks the page as finished.
        assertEquals(View.VISIBLE, page.findViewById(R.id.vLoading).getVisibility());
    }

    @Test
    public void otherRoleOpensTheAccountPageWithTheRead() throws Exception {
        logIn("5555");
        desk.command("scan 1000001");
        desk.command("wait");
        assertPage("https://desk.eventdesk.example/page.php?event=7&read=1000001", "Summer Fest");
    }

    @Test
    public void responseRedirectUrlOpensInTheWebView() throws Exception {
        logIn("1111");
        DefaultResponse response = new DefaultResponse();
        response.setStatus("OK");
        response.setMessage("Checked in");
        response.setRedirect_url("https://desk.eventdesk.example/welcome.php");
        // Feeds the gateway a check-in result as if the check-in screen had returned it with this
        // response.
        shadowOf(desk.current()).callOnActivityResult(GatewayActivity.RESULT_CHECKIN, Activity.RESULT_OK,
                new Intent().putExtra("response", response));
        desk.command("wait");
        assertPage("https://desk.eventdesk.example/welcome.php", "Checkin");
    }
}
