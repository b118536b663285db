package pt.brisk.tiqetdesk.mvp.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.stripe.stripeterminal.external.callable.BluetoothReaderListener
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pt.brisk.tiqetdesk.models.Client
import pt.brisk.tiqetdesk.models.DefaultResponse
import pt.brisk.tiqetdesk.models.MetodoPagamento
import pt.brisk.tiqetdesk.models.api.CapturePaymentRequest
import pt.brisk.tiqetdesk.models.api.TopupRequest
import pt.brisk.tiqetdesk.network.Api
import pt.brisk.tiqetdesk.network.Api2
import pt.brisk.tiqetdesk.network.ApiManager

/**
 * The defaults build the Api and Api2 from the shared ApiManager; passing them in replaces them.
 */
class TopupViewModel(
    val api: Api = ApiManager.getInstance().retro.create(Api::class.java),
    val api2: Api2 = ApiManager.getInstance().retro2.create(Api2::class.java)
) : ViewModel(), ConnectionTokenProvider, TerminalListener, BluetoothReaderListener {
    private var isWorking = false

    private val _clientFlow: MutableStateFlow<Client> = MutableStateFlow(Client())
    val clientFlow: StateFlow<Client> = _clientFlow

    private val _uiFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.BalanceUiState("", ""))
    val uiFlow: StateFlow<UiState> = _uiFlow

    /**
     * Card payments: each amount (in cents) emitted starts one on the reader; a refused capture
     * or card top-up emits its message on paymentError.
     */
    private val _payment = MutableSharedFlow<Long>()
    val payment: SharedFlow<Long> = _payment
    private val _paymentError = MutableSharedFlow<String?>()
    val paymentError: SharedFlow<String?> = _paymentError

    private val _updateTerminal: MutableStateFlow<UpdateState> = MutableStateFlow(UpdateState.None)
    val updateTerminal: StateFlow<UpdateState> = _updateTerminal

    /**
     * The latest reader list and connected reader are replayed to a sheet that starts collecting
     * late; discovery emits when a discovery failed.
     */
    private val _availableReaders = MutableSharedFlow<List<Reader>>(replay = 1)
    val availableReaders: SharedFlow<List<Reader>> = _availableReaders
    private val _connectedReader = MutableSharedFlow<Reader>(replay = 1)
    val connectedReader: SharedFlow<Reader> = _connectedReader
    private val _discovery = MutableSharedFlow<Unit>(replay = 1)
    val discovery: SharedFlow<Unit> = _discovery

    private var constructedNumber = ""
    private var currentClient: Client? = null
    private var tpa: Reader? = null

    /**
     * Fiscal data of the card top-up being paid, posted once the payment is captured.
     */
    private var cardFiscalName = ""
    private var cardFiscalNumber = ""

    val disposables = CompositeDisposable()

    fun setClient(client: Client) {
        currentClient = client
        viewModelScope.launch { _clientFlow.emit(client) }
    }

    fun appendNumber(number: String) {
        // A leading zero is ignored
        if (number == "0" && constructedNumber.isEmpty()) return
        constructedNumber += number
        updateUi()
    }

    fun removeLastDigit() {
        if (constructedNumber.isNotEmpty()) {
            constructedNumber = constructedNumber.dropLast(1)
            // Only a separator left: clear the input
            if (constructedNumber.length == 1 && (constructedNumber.contains(".") || constructedNumber.contains(","))) constructedNumber = ""
        }
        updateUi()
    }

    /**
     * Only a dot is ever added as a separator, and only once. The UI is not refreshed here, so
     * "12." shows on the next digit.
     */
    fun appendDecimal() {
        if (!constructedNumber.contains(".")) constructedNumber = "$constructedNumber."
    }

    fun canCheckout(): Boolean {
        // Any non-blank input counts as payable, including a lone trailing separator.
        return constructedNumber.isNotBlank()
    }

    private fun updateUi() {
        val inputBalance = if (constructedNumber.isEmpty()) BigDecimal.ZERO else {
            // Input that BigDecimal cannot parse is recorded to Crashlytics and treated as zero
            // instead of failing.
            try {
                BigDecimal(constructedNumber)
            } catch (exception: NumberFormatException) {
                Firebase.crashlytics.recordException(exception)
                BigDecimal.ZERO
            }
        }
        // Final balance is the typed amount plus the client's balance; typing "12.5" with a
        // balance of 3.0 shows "15.5". With no client the base is zero.
        val finalBalance = inputBalance.add(BigDecimal.valueOf(currentClient?.balance ?: 0.0))
        viewModelScope.launch {
            _uiFlow.emit(
                UiState.BalanceUiState(
                    constructedNumber,
                    finalBalance.toPlainString()
                )
            )
        }
    }


    /**
     * Only one top-up runs at a time: isWorking is set here and cleared only in onError or by
     * setPaying(false), so after a success further calls return at once. With no current client
     * the Loading state is shown and isWorking stays set. A card top-up (2) is first paid on the
     * reader and posted by capturePayment.
     */
    fun doCheckout(
        metodoPagamento: Int,
        fiscalName: String = "",
        fiscalNumber: String = ""
    ) {
        if (isWorking) return
        isWorking = true
        viewModelScope.launch { _uiFlow.emit(UiState.Loading(true)) }
        if (metodoPagamento == MetodoPagamento.MULTIBANCO) {
            cardFiscalName = fiscalName
            cardFiscalNumber = fiscalNumber
            // Input that is no number charges zero, which the reader refuses
            val cents = (constructedNumber.toBigDecimalOrNull() ?: BigDecimal.ZERO).movePointRight(2).toLong()
            viewModelScope.launch { _payment.emit(cents) }
            return
        }
        postTopup(metodoPagamento, fiscalName, fiscalNumber)
    }

    private fun postTopup(metodoPagamento: Int, fiscalName: String, fiscalNumber: String) {
        currentClient?.let {
            val request = TopupRequest(
                it.read,
                constructedNumber,
                metodoPagamento,
                fiscalName,
                fiscalNumber
            )
            api.topup(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DefaultResponse> {
                    // Keeping the subscription in disposables lets it be disposed together with
                    // the rest.
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // Success is emitted for each response and is not followed by Loading(false).
                    override fun onNext(defaultResponse: DefaultResponse) {
                        viewModelScope.launch { _uiFlow.emit(UiState.Success(defaultResponse)) }
                    }

                    override fun onError(e: Throwable) {
                        isWorking = false
                        e.printStackTrace()
                        viewModelScope.launch { _uiFlow.emit(UiState.Loading(false)) }
                        if (metodoPagamento == MetodoPagamento.MULTIBANCO) viewModelScope.launch { _paymentError.emit(e.message) }
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Captures the payment intent the reader confirmed; once it succeeded the card top-up is
     * posted, otherwise the refusal goes to paymentError.
     */
    fun capturePayment(id: String) {
        disposables.add(
            api2.capturePayment(CapturePaymentRequest(id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.secret.isSucceeded) postTopup(MetodoPagamento.MULTIBANCO, cardFiscalName, cardFiscalNumber)
                    else viewModelScope.launch { _paymentError.emit(response.secret.status) }
                }, { e ->
                    e.printStackTrace()
                    viewModelScope.launch { _paymentError.emit(e.message) }
                })
        )
    }

    /**
     * setPaying(false) ends a card attempt that failed, so checkout can be tried again.
     */
    fun setPaying(paying: Boolean) {
        isWorking = paying
        viewModelScope.launch { _uiFlow.emit(UiState.Loading(paying)) }
    }

    fun discover(readers: List<Reader>) {
        viewModelScope.launch { _availableReaders.emit(readers) }
    }

    fun connected(reader: Reader) {
        viewModelScope.launch { _connectedReader.emit(reader) }
    }

    fun discoveryFail() {
        viewModelScope.launch { _discovery.emit(Unit) }
    }

    fun saveTpa(reader: Reader) {
        tpa = reader
    }

    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        disposables.add(
            api2.connectionToken()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ token -> callback.onSuccess(token.secret) }, { e ->
                    callback.onFailure(ConnectionTokenException(e.message ?: "No connection token", e))
                })
        )
    }

    override fun onSoftwareUpdateStarted(estimation: String?) {
        viewModelScope.launch { _updateTerminal.emit(UpdateState.Ready(estimation)) }
    }

    override fun onSoftwareUpdateProgress(progress: Float) {
        viewModelScope.launch { _updateTerminal.emit(UpdateState.Progress(progress)) }
    }

    override fun onSoftwareUpdateFinished(e: TerminalException?) {
        viewModelScope.launch {
            _updateTerminal.emit(if (e == null) UpdateState.Success else UpdateState.Error(e.message))
        }
    }

    /**
     * The reader's software update as the activity shows it; None while no update runs.
     */
    sealed class UpdateState {
        object None : UpdateState()
        class Ready(val estimation: String?) : UpdateState()
        class Progress(val progress: Float) : UpdateState()
        object Success : UpdateState()
        class Error(val message: String?) : UpdateState()
    }

    sealed class UiState {
        class Loading(val show: Boolean) : UiState()
        class BalanceUiState(val inputBalance: String, val finalBalance: String) : UiState()
        class Success(val defaultResponse: DefaultResponse) : UiState()
    }
}
