/*
 * Callback with one handler for the cash choice and one for the Mb choice.
 */
package pt.brisk.tiqetdesk.interfaces;

public interface MetodoPagamentoCallback {

    void onCashClick();

    void onMbClick();
}
