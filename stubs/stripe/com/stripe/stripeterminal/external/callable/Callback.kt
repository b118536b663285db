/*
 * Stand-in for the Stripe Terminal card-reader SDK: the result of an operation that returns
 * nothing, such as reader discovery.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

interface Callback {
    fun onSuccess()
    fun onFailure(e: TerminalException)
}
