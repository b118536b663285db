/*
 * Exercises TopupActivity for client 1000002 with a 5.5 balance, launched by open(). One test adds
 * presets and a keypad amount, opens help and removes the item. It then checks out 10 in cash and
 * reads the response left as the activity's result. The other follows the keypad rules, then saves
 * and restores the activity with the payment dialog open and checks that the recreated dialog
 * shows the same total.
 */
package pt.brisk.tiqetdesk.mvp.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pt.brisk.tiqetdesk.example.Desk;
import pt.brisk.tiqetdesk.models.Client;
import pt.brisk.tiqetdesk.models.DefaultResponse;
import pt.brisk.tiqetdesk.mvp.web.UrlActivity;
import pt.brisk.tiqetdesk.views.DialogMetodoPagamento;

@RunWith(RobolectricTestRunner.class)
public class TopupActivityTest {

    /**
     * Not launched here. The first test launches it for the login, while in the second test only
     * open() launches it, straight on the top-up screen.
     */
    private Desk desk = new Desk();

    @After
    public void tearDown() {
        desk.stop();
    }

    private Activity open() {
        Client client = new Client();
        client.setRead("1000002");
        client.setName("Bruno Costa");
        client.setBalance(5.5f);
        desk.launch(new Intent(RuntimeEnvironment.getApplication(), TopupActivity.class).putExtra("client", client));
        return desk.current();
    }

    private void press(String... ids) throws Exception {
        for (String id : ids) desk.command("click " + id);
    }

    private String text(String id) {
        return ((TextView) desk.view(id)).getText().toString();
    }

    @Test
    public void presetsAndKeypadAddUpAndCashPostsTheTopup() throws Exception {
        desk.launch();
        desk.command("type etPin 3333");
        press("bLogin");
        desk.command("wait");
        Activity topup = open();
        press("bTop20", "bTop5", "bInsert1", "bInsert2", "bInsertDecimal", "bInsert5", "bInsert");
        // 20 + 5 from the presets plus 12.5 from the keypad gives 37.5; with the 5.5 balance the
        // remaining is 43.
        assertEquals("37.5€", text("tvItem"));
        assertEquals("43€", text("tvRemaining"));
        press("bHelp");
        assertTrue(desk.current() instanceof UrlActivity);
        desk.command("back");
        press("bRemoveItem");
        assertFalse(topup.findViewById(pt.brisk.tiqetdesk.R.id.bCheckout).isEnabled());
        press("bTop10", "bCheckout");
        assertEquals("TOTAL: 10", text("tvTotal"));
        press("bCash");
        desk.command("wait");
        assertEquals(Activity.RESULT_OK, shadowOf(topup).getResultCode());
        DefaultResponse response = shadowOf(topup).getResultIntent().getParcelableExtra("response");
        assertTrue(response.isOk());
        // 5.5 + 10 = 15.5, the new balance in the message.
        assertEquals("Top-up of 10.00 € done. New balance: 15.50 €", response.getMessage());
    }

    /** The old presenter's input rules: a lone zero is replaced, one separator, at most 9 characters. */
    @Test
    public void keypadInputRules() throws Exception {
        Activity topup = open();
        // Adding the untouched zero leaves checkout off.
        press("bInsert");
        assertFalse(topup.findViewById(pt.brisk.tiqetdesk.R.id.bCheckout).isEnabled());
        // Pressing 0 then 5 on the lone zero leaves 5, the second separator is dropped, and 0 and
        // 5 follow, giving 5.05.
        press("bInsert0", "bInsert5", "bInsertDecimal", "bInsertDecimal", "bInsert0", "bInsert5");
        assertEquals("5.05", text("tvInput"));
        press("bInsert");
        assertEquals("0", text("tvInput"));
        assertEquals("5.05€", text("tvItem"));
        // A separator on the reset zero keeps that zero, giving 0.5.
        press("bInsertDecimal", "bInsert5");
        assertEquals("0.5", text("tvInput"));
        press("bRemoveItem", "bInsert1", "bInsert2", "bInsert3", "bInsert4", "bInsert5", "bInsert6", "bInsert7",
                "bInsert8", "bInsert9", "bInsert0");
        // Ten digit presses leave nine characters.
        assertEquals("234567890", text("tvInput"));

        // After process death the system recreates the payment dialog, with no setParams call
        press("bInsert", "bCheckout");
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(topup, state);
        // setup(state) recreates the activity from the saved bundle, so the dialog comes back from
        // the fragment manager under its tag.
        ActivityController<TopupActivity> restored = Robolectric.buildActivity(TopupActivity.class, topup.getIntent()).setup(state);
        DialogMetodoPagamento dialog = (DialogMetodoPagamento) restored.get().getSupportFragmentManager().findFragmentByTag("metodo_pagamento");
        assertEquals(text("tvTotal"), ((TextView) dialog.getDialog().findViewById(pt.brisk.tiqetdesk.R.id.tvTotal)).getText().toString());
        // This activity was built outside Desk, so the test takes it down itself.
        restored.pause().stop().destroy();
    }
}
