/*
 * Stand-in for the Stripe Terminal card-reader SDK: a payment intent, which goes from waiting for
 * a card, to card read (collected), to confirmed and waiting for the app's backend to capture it.
 */
package com.stripe.stripeterminal.external.models

class PaymentIntent internal constructor(val id: String, val amount: Long, val currency: String) {
    var status = PaymentIntentStatus.REQUIRES_PAYMENT_METHOD
        internal set
}

enum class PaymentIntentStatus {
    REQUIRES_PAYMENT_METHOD,
    REQUIRES_CONFIRMATION,
    REQUIRES_CAPTURE
}
