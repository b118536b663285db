/*
 * Tests UpdateDataDialog, the form shown when client 1000004 is read at the gateway. Each test
 * first logs in with PIN 1111, keeps the GatewayActivity, swipes to the pager page with etInput
 * and reads that client. The first test checks that closing the form and submitting it both move
 * on to check-in. It also checks that an empty name keeps the form open, and that after a submit
 * the next read skips the form. The second test types country codes in turn and checks the error
 * line and the chosen region. Both tests read the dialog and its chosen region through reflection
 * on private fields.
 */
package pt.brisk.tiqetdesk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.mvp.checkin.CheckInActivity;
import pt.brisk.tiqetdesk.mvp.gateway.GatewayActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateDataDialogTest {

    private Desk desk;
    private GatewayActivity gateway;

    /** Client 1000004 is flagged ask_data: its read opens the form. */
    @Before
    public void readAskedClient() throws IOException {
        desk = new Desk().launch();
        desk.command("type etPin 1111");
        desk.command("click bLogin");
        desk.command("wait");
        // The screen after login must be a GatewayActivity, or the cast throws. It is kept because
        // the dialog field is read from it.
        gateway = (GatewayActivity) desk.current();
        desk.command("swipe pager");
        readClient();
    }

    @After
    public void tearDown() {
        desk.stop();
    }

    private void readClient() throws IOException {
        desk.command("type etInput 1000004\\n");
        desk.command("wait");
    }

    private boolean formShown() {
        // A private field of the activity, read by reflection. It is null until the form has been
        // opened.
        UpdateDataDialog dialog = ReflectionHelpers.getField(gateway, "dialog");
        // A dialog object whose window is missing or hidden counts as not shown, so all three
        // checks are needed.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    @Test
    public void formIsClosedOrSubmittedAndRoutingGoesOn() throws IOException {
        assertTrue(formShown());
        desk.command("click ivClose");
        assertFalse(formShown());
        // Closing the form does not stop the read: routing still goes on to check-in.
        assertTrue(desk.current() instanceof CheckInActivity);
        desk.command("back");
        desk.command("wait");

        readClient();
        // With the name left empty, submitting does not close the form, and its submit button
        // stays on screen. Backend also answers 422 to a blank name.
        desk.command("type etName");
        desk.command("click bSubmit");
        desk.command("wait");
        assertTrue(formShown());
        assertTrue(desk.view("bSubmit").isShown());

        desk.command("type etName Daniel Reis");
        desk.command("type etPhoneCountryCode 351");
        desk.command("type etPhone 912000111");
        desk.command("click bSubmit");
        desk.command("wait");
        // An accepted submit closes the form, and routing goes on to check-in as after closing.
        assertFalse(formShown());
        assertTrue(desk.current() instanceof CheckInActivity);
        desk.command("back");
        desk.command("wait");

        // the backend took the data: the next read goes straight to check-in
        readClient();
        // Backend's guest-account update sets askData to 0 on the client, which is why this read
        // opens no form.
        assertFalse(formShown());
        assertTrue(desk.current() instanceof CheckInActivity);
    }

    @Test
    public void countryCodeIsChecked() throws IOException {
        // "!" = refused with the error shown; otherwise the region it gives ("" = none looked up)
        String[][] cases = {{"999", "!"}, {"+44", "GB"}, {"999", "!"}, {"x", ""}, {"1.5", ""}, {"999", "!"}};
        for (String[] c : cases) {
            desk.command("type etPhoneCountryCode " + c[0]);
            desk.command("wait");
            UpdateDataDialog dialog = ReflectionHelpers.getField(gateway, "dialog");
            View error = dialog.getDialog().findViewById(R.id.tvErrorMessage);
            // The typed code is the assertion message, so a failing case names itself.
            assertEquals(c[0], "!".equals(c[1]), error.getVisibility() == View.VISIBLE);
            // Only a real region is compared; the "!" and "" cases skip the field check.
            if (!c[1].isEmpty() && !"!".equals(c[1])) {
                assertEquals(c[1], ReflectionHelpers.getField(dialog, "selectedCountryCode"));
            }
        }
    }
}
