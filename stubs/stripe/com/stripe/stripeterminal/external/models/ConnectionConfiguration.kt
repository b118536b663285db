/*
 * Stand-in for the Stripe Terminal card-reader SDK: how a reader is connected: the location it
 * is registered to, whether it reconnects by itself, and the listener for its software updates.
 */
package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.callable.BluetoothReaderListener

sealed class ConnectionConfiguration {
    class BluetoothConnectionConfiguration(
        val locationId: String,
        val autoReconnect: Boolean,
        val readerListener: BluetoothReaderListener
    ) : ConnectionConfiguration()
}
