/*
 * Stand-in for the Stripe Terminal card-reader SDK: how readers are looked for. The stand-in has
 * one reader in reach and finds it either way.
 */
package com.stripe.stripeterminal.external.models

sealed class DiscoveryConfiguration {
    class BluetoothDiscoveryConfiguration(val isSimulated: Boolean) : DiscoveryConfiguration()
}
