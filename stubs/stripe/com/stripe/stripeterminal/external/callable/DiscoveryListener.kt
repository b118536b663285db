/*
 * Stand-in for the Stripe Terminal card-reader SDK: told the whole list of readers in reach each
 * time discovery finds them.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader

interface DiscoveryListener {
    fun onUpdateDiscoveredReaders(readers: List<Reader>)
}
