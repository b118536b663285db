/*
 * Stand-in for the Stripe Terminal card-reader SDK: what a payment intent is created with. The
 * amount is in the currency's smallest unit (cents for eur).
 */
package com.stripe.stripeterminal.external.models

class PaymentIntentParameters private constructor(
    val amount: Long,
    val currency: String,
    val paymentMethodTypes: List<PaymentMethodType>
) {
    class Builder(private val paymentMethodTypes: List<PaymentMethodType>) {
        private var amount = 0L
        private var currency = ""

        fun setAmount(amount: Long): Builder {
            this.amount = amount
            return this
        }

        fun setCurrency(currency: String): Builder {
            this.currency = currency
            return this
        }

        fun build() = PaymentIntentParameters(amount, currency, paymentMethodTypes)
    }
}
