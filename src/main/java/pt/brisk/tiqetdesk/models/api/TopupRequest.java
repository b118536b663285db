/*
 * Top-up request body carrying a read value, a quantity held as a string and an integer payment
 * type, with an optional fiscal name and number. Two constructors cover the cases with and without
 * fiscal details.
 */
package pt.brisk.tiqetdesk.models.api;

public class TopupRequest {

    private String read;
    private String topup_quantity;
    private int payment_type;
    private String fiscal_name;
    private String fiscal_number;

    /**
     * Leaves both fiscal fields null.
     */
    public TopupRequest(String read, String topup_quantity, int payment_type) {
        this.read = read;
        this.topup_quantity = topup_quantity;
        this.payment_type = payment_type;
    }

    public TopupRequest(String read, String topup_quantity, int payment_type, String fiscal_name, String fiscal_number) {
        this.read = read;
        this.topup_quantity = topup_quantity;
        this.payment_type = payment_type;
        this.fiscal_name = fiscal_name;
        this.fiscal_number = fiscal_number;
    }
}
