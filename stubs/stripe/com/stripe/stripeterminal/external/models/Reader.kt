/*
 * Stand-in for the Stripe Terminal card-reader SDK: a card reader as discovery reports it.
 */
package com.stripe.stripeterminal.external.models

class Reader(val serialNumber: String?, val deviceType: DeviceType)

enum class DeviceType(val deviceName: String) {
    SIMULATED_READER("Simulated card reader")
}
