/*
 * Stand-in for the Stripe Terminal card-reader SDK: why the app's token provider got no token.
 */
package com.stripe.stripeterminal.external.models

class ConnectionTokenException(message: String, cause: Throwable? = null) : Exception(message, cause)
