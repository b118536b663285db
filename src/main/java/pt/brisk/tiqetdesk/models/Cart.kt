/*
 * Mutable holder pairing a final_price string with an integer products list.
 */
package pt.brisk.tiqetdesk.models

class Cart {
    /**
     * Both fields start null until assigned.
     */
    var final_price: String? = null
    var products: List<Int>? = null
}
