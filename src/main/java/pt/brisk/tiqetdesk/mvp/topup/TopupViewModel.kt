package pt.brisk.tiqetdesk.mvp.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pt.brisk.tiqetdesk.models.Client
import pt.brisk.tiqetdesk.models.DefaultResponse
import pt.brisk.tiqetdesk.models.api.TopupRequest
import pt.brisk.tiqetdesk.network.Api
import pt.brisk.tiqetdesk.network.ApiManager

/**
 * The default builds the Api from the shared ApiManager; passing one in replaces it.
 */
class TopupViewModel(val api: Api = ApiManager.getInstance().retro.create(Api::class.java)) :
    ViewModel() {
    private var isWorking = false

    private val _clientFlow: MutableStateFlow<Client> = MutableStateFlow(Client())
    val clientFlow: StateFlow<Client> = _clientFlow

    private val _uiFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.BalanceUiState("", ""))
    val uiFlow: StateFlow<UiState> = _uiFlow

    private var constructedNumber = ""
    private var currentClient: Client? = null

    val disposables = CompositeDisposable()

    fun setClient(client: Client) {
        currentClient = client
        viewModelScope.launch { _clientFlow.emit(client) }
    }

    fun appendNumber(number: String) {
        // A leading zero is ignored
        if (number == "0" && constructedNumber.isEmpty()) return
        constructedNumber = constructedNumber + number
        updateUi()
    }

    fun removeLastDigit() {
        if (constructedNumber.isNotEmpty()) {
            constructedNumber = constructedNumber.dropLast(1)
            // Only a separator left: clear the input
            if (constructedNumber.length == 1 && (constructedNumber.contains(".") || constructedNumber.contains(","))) constructedNumber =
                ""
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
        return (!constructedNumber.isBlank())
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
     * Only one top-up runs at a time: isWorking is set here and cleared only in onError, so after
     * a success further calls return at once. With no current client the Loading state is shown
     * and isWorking stays set.
     */
    fun doCheckout(
        metodoPagamento: Int,
        fiscalName: String = "",
        fiscalNumber: String = ""
    ) {
        if (isWorking) return
        isWorking = true
        viewModelScope.launch { _uiFlow.emit(UiState.Loading(true)) }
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
                    }

                    override fun onComplete() {}
                })
        }
    }


    sealed class UiState {
        class Loading(val show: Boolean) : UiState()
        class BalanceUiState(val inputBalance: String, val finalBalance: String) : UiState()
        class Success(val defaultResponse: DefaultResponse) : UiState()
    }
}
