/*
 * Implements the Stripe Terminal connection-token provider interface, whose single fetch method
 * the SDK invokes with a callback when it needs a token.
 */
package pt.brisk.tiqetdesk.mvp.topup

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider

class TokenProvider : ConnectionTokenProvider {
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        // No token is fetched; the callback is never invoked.
    }
}
