/*
 * Capture result where isSucceeded is true only for the exact status "succeeded".
 */
package pt.brisk.tiqetdesk.models.api

data class CapturePaymentData(val id: String, val status: String) {

    val isSucceeded: Boolean
        get() = status == "succeeded"
}
