/*
 * Stand-in for the Stripe Terminal card-reader SDK: where the app's token provider hands back a
 * connection token, or why it could not get one.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionTokenException

interface ConnectionTokenCallback {
    fun onSuccess(token: String)
    fun onFailure(e: ConnectionTokenException)
}
