/*
 * Runs card top-up payments on a Bluetooth card reader through the Stripe Terminal SDK, as a base
 * that subclasses extend with their own screens. Calling requestPermissionsIfNecessary first
 * obtains the runtime permissions for the device's API level and checks that location is on. It
 * then initializes Terminal with the TopupViewModel as its listener and either reuses an already
 * connected reader or starts discovery, with connectToReader joining the chosen reader. Each amount
 * emitted by the view model's payment flow runs the create, collect and confirm callbacks in turn
 * before the capture is handed back to the view model, and any failure goes to showError.
 */
package pt.brisk.tiqetdesk

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel

import kotlinx.coroutines.launch

import pt.brisk.tiqetdesk.extensions.gone
import pt.brisk.tiqetdesk.extensions.show
import pt.brisk.tiqetdesk.mvp.topup.TopupViewModel
import pt.brisk.tiqetdesk.utils.AccountManager

abstract class BluetoothActivity : BaseActivity() {

    /**
     * Assigned in onCreate and read by every SDK callback below, so no Terminal work may start
     * before onCreate has run.
     */
    lateinit var viewModel: TopupViewModel

    /**
     * isSimulated = false makes discovery look for physical readers over Bluetooth rather than the
     * SDK's simulated ones.
     */
    private val discoveryConfig = DiscoveryConfiguration.BluetoothDiscoveryConfiguration(isSimulated = false)

    /**
     * Created once per activity on first use and reused by every payment, each holding a reference
     * back to this activity so it can reach the next callback and showError.
     */
    private val createPaymentIntentCallback by lazy { CreatePaymentIntentCallback(this) }
    private val collectPaymentMethodCallback by lazy { CollectPaymentMethodCallback(this) }
    private val confirmPaymentIntentCallback by lazy { ConfirmPaymentIntentCallback(this) }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * activity result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            this::onPermissionResult
        )

    private val discoveryCallback = object : Callback {
        override fun onSuccess() {
            // do nothing
        }

        // Dialogs and view model updates for a failed discovery are posted to the main thread,
        // because the alert must be shown from there.
        override fun onFailure(e: TerminalException) {
            runOnUiThread {
                e.printStackTrace()
                showAlert(message = e.message)
                viewModel.discoveryFail()
            }
        }
    }

    private val discoveryListener = object : DiscoveryListener {
        // Each update passes the whole current list of readers, not just new ones, straight to the
        // view model without switching threads.
        override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
            viewModel.discover(readers)
        }
    }

    private val readerCallback = object : ReaderCallback {
        // The view model learns of the reader on the callback's own thread, and only the toast is
        // posted to the main thread.
        override fun onSuccess(reader: Reader) {
            viewModel.connected(reader)
            runOnUiThread {
                updateReaderConnection(true)
            }
        }

        override fun onFailure(e: TerminalException) {
            runOnUiThread {
                e.printStackTrace()
                showAlert(message = e.message)
            }
        }
    }

    abstract val paymentView: View?
    abstract fun hideUpdateLoading()
    abstract fun showUpdateReady(estimation: String?)
    abstract fun showUpdateProgress(progress: Float)
    abstract fun showUpdateSuccess()
    abstract fun showUpdateError(message: String?)
    abstract fun showTPABottomSheet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initializing the ViewModel
        viewModel = ViewModelProvider(this).get(TopupViewModel::class.java)

        lifecycleScope.launch {
            // The collectors start when the activity reaches CREATED and are cancelled when it is
            // destroyed; each flow gets its own launch because collect suspends and would block
            // the other.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.payment.collect { amount ->
                        paymentView?.show()
                        // Every emitted amount starts a new payment intent, with the payment view
                        // shown before the SDK call begins.
                        startPayment(amount)
                    }
                }

                launch {
                    viewModel.updateTerminal.collect { state ->
                        updateUpdateState(state)
                    }
                }

                launch {
                    // A capture or top-up the backend refused fails the payment like an SDK step
                    viewModel.paymentError.collect { message -> showError(message) }
                }
            }
        }
    }

    private fun startPayment(amount: Long) {
        // Stripe amounts are in the currency's smallest unit, so for eur an amount of 1000 charges
        // 10.00.
        val params = PaymentIntentParameters.Builder(listOf(PaymentMethodType.CARD_PRESENT))
            .setAmount(amount)
            .setCurrency("eur")
            .build()

        Terminal.getInstance().createPaymentIntent(params, createPaymentIntentCallback)
    }

    private fun updateUpdateState(state: TopupViewModel.UpdateState) {
        when (state) {
            // Covers every UpdateState, so each state the view model emits maps to exactly one of
            // the subclass's update hooks.
            TopupViewModel.UpdateState.None -> hideUpdateLoading()
            is TopupViewModel.UpdateState.Ready -> showUpdateReady(state.estimation)
            is TopupViewModel.UpdateState.Progress -> showUpdateProgress(state.progress)
            TopupViewModel.UpdateState.Success -> showUpdateSuccess()
            is TopupViewModel.UpdateState.Error -> showUpdateError(state.message)
        }
    }

    /*
     * PERMISSIONS
     */
    fun requestPermissionsIfNecessary() {
        // From API 31 Bluetooth scanning and connecting need their own runtime permissions, so the
        // set requested depends on the device's level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12
            requestPermissionsIfNecessarySdk31()
        } else {
            // Pre-Android 12
            requestPermissionsIfNecessarySdkBelow31()
        }
    }

    private fun requestPermissionsIfNecessarySdkBelow31() {
        // Below API 31 only fine location is needed for Bluetooth discovery.
        if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            // Permission has already been granted
            if (verifyGpsEnabled()) initialize()
        }
    }

    private fun requestPermissionsIfNecessarySdk31() {
        // Only the missing permissions are asked for; with location already granted, the launcher
        // requests just BLUETOOTH_CONNECT and BLUETOOTH_SCAN.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        ).filterNot { isGranted(it) }.toTypedArray()

        if (permissions.isNotEmpty()) {
            requestPermissionLauncher.launch(permissions)
        } else {
            // Permissions have already been granted
            if (verifyGpsEnabled()) initialize()
        }
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The map holds one entry per requested permission; initialization runs only when none was
     * denied and location is on, and nothing else happens otherwise.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        if (result
            .filterValues { !it }
            .keys
            .isEmpty() && verifyGpsEnabled()
        ) initialize()
    }

    /**
     * initTerminal runs once per process, with the first screen's view model serving as both the
     * connection-token provider and the Terminal listener; every screen then reuses the connected
     * reader or discovers one.
     */
    private fun initialize() {
        if (!Terminal.isInitialized()) try {
            // Initialize the Terminal before using it
            Terminal.initTerminal(
                applicationContext,
                LogLevel.VERBOSE,
                viewModel,
                viewModel
            )
        } catch (ex: TerminalException) {
            // The SDK failure is rethrown unchecked with the original exception as its cause, so
            // it propagates out of the permission or check path that called initialize.
            throw RuntimeException(
                "Location services are required in order to initialize the Terminal.",
                ex
            )
        }

        // Check if there's an already reader connected to use it instead
        if (Terminal.getInstance().connectedReader != null) {
            // The null check just above makes the non-null assertion hold, and the view model is
            // updated as if a fresh connection had succeeded.
            viewModel.connected(Terminal.getInstance().connectedReader!!)
            updateReaderConnection(true)
        } else {
            // With no reader attached, the subclass's sheet is shown before discovery starts so
            // discovered readers have somewhere to appear.
            showTPABottomSheet()
            discoverReaders()
        }
    }

    /**
     * Returns false when the location service is missing, when the GPS provider is off, or when
     * the query throws, and in those cases shows a dialog that can only be left through the
     * settings button. This method does not itself retry initialization after the user returns.
     */
    private fun verifyGpsEnabled(): Boolean {
        val service = applicationContext.getSystemService(LOCATION_SERVICE) as LocationManager?
        val gpsEnabled = try {
            service?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        } catch (e: Exception) {
            false
        }

        if (!gpsEnabled) {
            // notify user
            val themedContext = ContextThemeWrapper(this, R.style.Theme_MaterialComponents_DayNight_DarkActionBar)
            AlertDialog.Builder(themedContext)
                .setMessage("Please enable location services")
                .setCancelable(false)
                .setPositiveButton("Open location settings") { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .create()
                .show()
        }

        return gpsEnabled
    }

    fun discoverReaders() {
        Terminal.getInstance().discoverReaders(discoveryConfig, discoveryListener, discoveryCallback)
    }

    fun connectToReader(reader: Reader) {
        // With no active account or no location id, an empty string is passed in place of the
        // location id.
        val stripeLocationId = AccountManager.getInstance().getActiveAccount()?.tpaStripeLocationId ?: ""
        // The connect call is posted to the main thread so it can be called from whichever thread
        // picked the reader.
        runOnUiThread {
            Terminal.getInstance().connectReader(
                reader,
                ConnectionConfiguration.BluetoothConnectionConfiguration(
                    stripeLocationId,
                    true,
                    viewModel
                ),
                readerCallback
            )
        }
    }

    /**
     * Both arguments default to null, and the title is set only when one is given.
     */
    fun showAlert(
        title: String? = null,
        message: String? = null
    ) {
        val builder = AlertDialog.Builder(this)

        title?.let {
            builder.setTitle(title)
        }

        builder.setMessage(message)
            .setPositiveButton(getString(R.string.dialog_button_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Only shows a toast; no state is changed here.
     */
    fun updateReaderConnection(isConnected: Boolean) {
        Toast.makeText(this, "Connected: $isConnected", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called from the payment callbacks, so the view is hidden, the paying flag cleared and the
     * alert shown on the main thread, in that order.
     */
    private fun showError(message: String?) {
        runOnUiThread {
            paymentView?.gone()

            viewModel.setPaying(false)
            showAlert(getString(R.string.tpa_payment_error), message)
        }
    }

    /**
     * First link of the payment chain: a created intent is handed straight to card collection, and
     * a failure stops the chain.
     */
    internal class CreatePaymentIntentCallback(private val activity: BluetoothActivity) : PaymentIntentCallback {
        override fun onSuccess(paymentIntent: PaymentIntent) {
            Log.d("STRIPE", "I have  a payment intent on the SDK. Collect from the card!")
            Terminal.getInstance().collectPaymentMethod(paymentIntent, activity.collectPaymentMethodCallback)
        }

        override fun onFailure(e: TerminalException) {
            e.printStackTrace()
            activity.showError(e.message)
        }
    }

    /**
     * Second link: once the card is read, the same intent is confirmed.
     */
    internal class CollectPaymentMethodCallback(private val activity: BluetoothActivity) : PaymentIntentCallback {
        override fun onSuccess(paymentIntent: PaymentIntent) {
            Log.d("STRIPE", "payment was COLLECTED")
            Terminal.getInstance().confirmPaymentIntent(paymentIntent, activity.confirmPaymentIntentCallback)
        }

        override fun onFailure(e: TerminalException) {
            e.printStackTrace()
            activity.showError(e.message)
        }
    }

    /**
     * Last link: confirmation does not capture funds here, so the intent's id is passed to the
     * view model to capture.
     */
    internal class ConfirmPaymentIntentCallback(private val activity: BluetoothActivity) : PaymentIntentCallback {
        override fun onSuccess(paymentIntent: PaymentIntent) {
            Log.d("STRIPE", "Payment confirmed")
            activity.viewModel.capturePayment(paymentIntent.id)
        }

        override fun onFailure(e: TerminalException) {
            e.printStackTrace()
            activity.showError(e.message)
        }
    }
}
