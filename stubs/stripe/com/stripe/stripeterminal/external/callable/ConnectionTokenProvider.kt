/*
 * Stand-in for the Stripe Terminal card-reader SDK: the app's source of connection tokens, asked
 * for one whenever the SDK needs it (here: at the start of each discovery).
 */
package com.stripe.stripeterminal.external.callable

interface ConnectionTokenProvider {
    fun fetchConnectionToken(callback: ConnectionTokenCallback)
}
