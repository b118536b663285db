/*
 * Int codes for payment methods: DINHEIRO is 1 and MULTIBANCO is 2.
 */
package pt.brisk.tiqetdesk.models;

public class MetodoPagamento {
    public static final int DINHEIRO = 0x01;
    public static final int MULTIBANCO = 0x02;
}
