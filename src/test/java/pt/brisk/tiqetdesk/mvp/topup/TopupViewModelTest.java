/*
 * Unit-tests TopupViewModel's amount entry and final balance, reading each result from the
 * BalanceUiState in its UI flow.
 */
package pt.brisk.tiqetdesk.mvp.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pt.brisk.tiqetdesk.models.Client;

@RunWith(RobolectricTestRunner.class)
public class TopupViewModelTest {

    private final TopupViewModel viewModel = new TopupViewModel();

    /**
     * Casts the current value, so any other UiState fails the cast.
     */
    private TopupViewModel.UiState.BalanceUiState state() {
        return (TopupViewModel.UiState.BalanceUiState) viewModel.getUiFlow().getValue();
    }

    @Test
    public void amountEntry() {
        // A leading zero is ignored, a later one is kept
        viewModel.appendNumber("0");
        viewModel.appendNumber("1");
        viewModel.appendNumber("0");
        assertEquals("10", state().getInputBalance());
        // Only one separator
        viewModel.appendDecimal();
        viewModel.appendDecimal();
        viewModel.appendNumber("5");
        assertEquals("10.5", state().getInputBalance());
        for (int i = 0; i < 4; i++) {
            // Four removals take off 5, the separator, 0 and 1, leaving the empty string.
            viewModel.removeLastDigit();
        }
        assertEquals("", state().getInputBalance());
        assertFalse(viewModel.canCheckout());
        // A separator left alone is removed with the digit after it
        viewModel.appendDecimal();
        viewModel.appendNumber("5");
        viewModel.removeLastDigit();
        assertEquals("", state().getInputBalance());
        assertFalse(viewModel.canCheckout());
    }

    @Test
    public void finalBalanceAddsAmountToClientBalance() {
        viewModel.appendNumber("7");
        // With no client set, the final balance is the amount alone.
        assertEquals("7.0", state().getFinalBalance());
        Client client = new Client();
        client.setBalance(3.25f);
        // The client is set after typing has begun, and the next key still folds its balance into
        // the final balance.
        viewModel.setClient(client);
        viewModel.appendDecimal();
        viewModel.appendNumber("5");
        // Amount 7.5 plus balance 3.25 gives 10.75.
        assertEquals("10.75", state().getFinalBalance());
    }
}
