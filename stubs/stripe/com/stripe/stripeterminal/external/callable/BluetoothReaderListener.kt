/*
 * Stand-in for the Stripe Terminal card-reader SDK: the listener a Bluetooth connection carries,
 * told about a software update the reader installs (its start with the estimated time, progress
 * from 0 to 1, and its end, with the error when it failed). The stand-in's reader is up to date.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

interface BluetoothReaderListener {
    fun onSoftwareUpdateStarted(estimation: String?)
    fun onSoftwareUpdateProgress(progress: Float)
    fun onSoftwareUpdateFinished(e: TerminalException?)
}
