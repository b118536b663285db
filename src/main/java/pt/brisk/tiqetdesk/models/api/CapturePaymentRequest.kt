/*
 * Request body naming the payment intent to capture through payment_intent_id.
 */
package pt.brisk.tiqetdesk.models.api

data class CapturePaymentRequest(val payment_intent_id: String)
