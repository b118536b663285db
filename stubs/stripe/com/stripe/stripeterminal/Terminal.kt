/*
 * Stand-in for the Stripe Terminal card-reader SDK and its device. One Terminal per process, set
 * up by initTerminal, with one simulated Bluetooth reader in reach. Discovery first asks the app's
 * ConnectionTokenProvider for a token (a failed token fails discovery), then reports that reader;
 * connecting it makes it the connected reader. A payment intent is created with the parameters'
 * amount and currency, collected on the connected reader (the card is presented at once) and
 * confirmed, after which the app captures it through its own backend. Every callback runs on the
 * calling thread before the call returns; only the token provider may answer later.
 */
package com.stripe.stripeterminal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import java.util.UUID

class Terminal private constructor(
    private val tokenProvider: ConnectionTokenProvider,
    private val listener: TerminalListener
) {

    var connectedReader: Reader? = null
        private set

    fun discoverReaders(config: DiscoveryConfiguration, discoveryListener: DiscoveryListener, callback: Callback) {
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                discoveryListener.onUpdateDiscoveredReaders(listOf(readerInReach))
                callback.onSuccess()
            }

            override fun onFailure(e: ConnectionTokenException) {
                callback.onFailure(TerminalException("No connection token: ${e.message}", e))
            }
        })
    }

    fun connectReader(reader: Reader, config: ConnectionConfiguration, callback: ReaderCallback) {
        if (reader.serialNumber != readerInReach.serialNumber) {
            callback.onFailure(TerminalException("Reader ${reader.serialNumber} is not in reach"))
            return
        }
        connectedReader = reader
        callback.onSuccess(reader)
    }

    fun createPaymentIntent(params: PaymentIntentParameters, callback: PaymentIntentCallback) {
        if (params.amount <= 0) {
            callback.onFailure(TerminalException("The amount must be positive"))
            return
        }
        callback.onSuccess(PaymentIntent("pi_" + UUID.randomUUID().toString().replace("-", ""), params.amount, params.currency))
    }

    fun collectPaymentMethod(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        if (connectedReader == null) {
            callback.onFailure(TerminalException("No reader is connected"))
            return
        }
        if (paymentIntent.status != PaymentIntentStatus.REQUIRES_PAYMENT_METHOD) {
            callback.onFailure(TerminalException("Payment intent ${paymentIntent.id} has already been collected"))
            return
        }
        paymentIntent.status = PaymentIntentStatus.REQUIRES_CONFIRMATION
        callback.onSuccess(paymentIntent)
    }

    fun confirmPaymentIntent(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        if (paymentIntent.status != PaymentIntentStatus.REQUIRES_CONFIRMATION) {
            callback.onFailure(TerminalException("Payment intent ${paymentIntent.id} has no card to confirm"))
            return
        }
        paymentIntent.status = PaymentIntentStatus.REQUIRES_CAPTURE
        callback.onSuccess(paymentIntent)
    }

    companion object {
        private val readerInReach = Reader("SIMULATED-0001", DeviceType.SIMULATED_READER)

        private var instance: Terminal? = null

        /**
         * Bluetooth discovery needs location, so without the fine-location permission this throws.
         */
        @JvmStatic
        fun initTerminal(
            context: Context,
            logLevel: LogLevel,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener
        ) {
            if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED
            ) throw TerminalException("Location permission not granted")
            instance = Terminal(tokenProvider, listener)
        }

        @JvmStatic
        fun isInitialized() = instance != null

        @JvmStatic
        fun getInstance(): Terminal = instance ?: throw IllegalStateException("initTerminal was not called")
    }
}
