/*
 * Capture response whose secret field holds the payment id and status.
 */
package pt.brisk.tiqetdesk.models.api

data class CapturePaymentResponse(val secret: CapturePaymentData)
