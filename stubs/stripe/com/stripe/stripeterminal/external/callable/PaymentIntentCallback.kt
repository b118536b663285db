/*
 * Stand-in for the Stripe Terminal card-reader SDK: the result of creating, collecting or
 * confirming a payment intent.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

interface PaymentIntentCallback {
    fun onSuccess(paymentIntent: PaymentIntent)
    fun onFailure(e: TerminalException)
}
