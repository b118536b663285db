/*
 * Stand-in for the Stripe Terminal card-reader SDK: the ways a payment intent may be paid.
 */
package com.stripe.stripeterminal.external.models

enum class PaymentMethodType {
    CARD_PRESENT
}
