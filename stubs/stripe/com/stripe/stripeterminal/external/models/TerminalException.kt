/*
 * Stand-in for the Stripe Terminal card-reader SDK: the error every failed operation reports.
 */
package com.stripe.stripeterminal.external.models

class TerminalException(message: String, cause: Throwable? = null) : Exception(message, cause)
