/*
 * Request body for creating a payment intent with an integer amount.
 */
package pt.brisk.tiqetdesk.models.api

data class CreatePaymentIntentRequest(val amount: Int)
