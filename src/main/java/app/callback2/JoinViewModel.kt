package app.callback2

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.api.RequestVerificationsPhoneSend
import app.api2.ApiManager
import app.login.LoginAfterMoveMenu
import member.SocialLoginData
import app.ui.callback.LoadingViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.google.gson.Gson

class JoinViewModel(application: Application, apiManager: ApiManager) : LoadingViewModel(application, apiManager), l60.a_2 {
    val inputState: MutableState<String> = mutableStateOf("")
    val idInputState: MutableStateFlow<String> = MutableStateFlow("")
    val idInput: StateFlow<String> = idInputState.asStateFlow()

    val emailState: MutableStateFlow<String> = MutableStateFlow("")
    val email: StateFlow<String> = emailState.asStateFlow()

    val passwordState: MutableStateFlow<String> = MutableStateFlow("")
    val password: StateFlow<String> = passwordState.asStateFlow()

    val phoneState: MutableStateFlow<String> = MutableStateFlow("")
    val phone: StateFlow<String> = phoneState.asStateFlow()

    val verificationState: MutableStateFlow<String> = MutableStateFlow("")
    val verificationCode: StateFlow<String> = verificationState.asStateFlow()

    val codeState: MutableStateFlow<String> = MutableStateFlow("")
    val code: StateFlow<String> = codeState.asStateFlow()

    var pendingPhone: String? = null
    var formState: SocialLoginData = SocialLoginData()
    val isTermsAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isPrivacyAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isMarketingAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isAdultAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isSmsAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isEmailAgreed: MutableState<Boolean> = mutableStateOf(false)
    val _joinType: MutableState<LoginType> = mutableStateOf(LoginType.SOCIAL)
    /**
     * Starts at 0, below the initial step of 1, so nextStep is a no-op until maxStep is raised.
     */
    val _maxStep: MutableStateFlow<Int> = MutableStateFlow(0)
    val maxStep: StateFlow<Int> = _maxStep.asStateFlow()

    val _currentStep: MutableStateFlow<Int> = MutableStateFlow(1)
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    val alertDialogState: MutableStateFlow<JoinAlertDialogState?> = MutableStateFlow(null)
    val alertDialogStateFlow: StateFlow<JoinAlertDialogState?> = alertDialogState.asStateFlow()
    val verificationExpiredEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val verificationExpiredFlow: SharedFlow<Unit> = verificationExpiredEvents.asSharedFlow()

    val joinErrorEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val joinErrorFlow: SharedFlow<Unit> = joinErrorEvents.asSharedFlow()

    var isExpiredFlow: Boolean = false
    var resendPending: Boolean = false
    var pendingRequest: LoginAfterMoveMenu? = null
    fun getJoinType(): LoginType {
        return _joinType.value
    }

    /**
     * Capped at maxStep: with step 3 and max 3 the call changes nothing.
     */
    fun nextStep(): Unit {
        val maxValue = _maxStep.value
        if (_currentStep.value < maxValue) {
            val currentStepInc = _currentStep.value + 1
            _currentStep.value = currentStepInc
        }
    }

    /**
     * The step never goes below 1.
     */
    fun previousStep(): Unit {
        if (_currentStep.value > 1) {
            val currentStepDec = _currentStep.value - 1
            _currentStep.value = currentStepDec
        }
    }

    fun requestVerification(name: String?, phoneNumber: String?, onResult: (Boolean, String?) -> Unit): Unit {
        // phoneNumber is sent as given; the trimmed name is not part of the BFF request.
        val trimmedName = name?.let { input ->
            input.trim()
        }
        // The phone verification is the BFF's send, which takes the number only.
        val apiService = apiManager.apiAmBffDisplayService
        val requestVerification = apiService.sendPhoneVerification(RequestVerificationsPhoneSend(phoneNumber = phoneNumber))
        // Request runs on the io scheduler, results are delivered on the main thread
        val requestScheduler = requestVerification.e(z00.a_2.b)
        val mainScheduler = c00.a_2.a()
        val responseObservable = q00.i_2(requestScheduler, mainScheduler)
        // Success goes to MemberIdCheckCallback with the untrimmed name; errors go to
        // VerificationErrorCallback.
        val responseConsumer = ConsumerAdapter(
            MemberIdCheckCallback(onResult, name, this, phoneNumber),
            1
        )
        val errorConsumer = ErrorConsumerAdapter(
            VerificationErrorCallback(onResult, 0),
            0
        )
        val subscription = k00.j_2(responseConsumer, errorConsumer)
        responseObservable.b(subscription)
        // The subscription is kept with the view model's disposables rather than returned to the
        // caller.
        addDisposable(subscription)
    }

    fun setLoginType(type: LoginType) {
        _joinType.value = type
    }

    /** The social account the join started from (JSON of SocialLoginData); null keeps a blank form. */
    fun setSocialData(socialData: String?) {
        formState = socialData?.let { Gson().fromJson(it, SocialLoginData::class.java) } ?: SocialLoginData()
    }

    fun setMaxStep(step: Int) {
        _maxStep.value = step
    }

    fun moveToStep(step: Int) {
        _currentStep.value = step
    }

    fun dismissAlertDialog() {
        alertDialogState.value = null
    }

    fun setLoading(loading: Boolean): Unit {
        _isLoading.value = loading
        // Clearing loading also clears resendPending; setting loading leaves that flag unchanged.
        if (!loading) {
            resendPending = false
        }
    }

    fun showAlertDialog(title: String, message: String): Unit {
        // StateFlow skips values equal to the current one, so showing the same title and message
        // twice in a row emits only once.
        alertDialogState.value = JoinAlertDialogState(title = title, message = message)
    }

    fun triggerJoinError(): Unit {
        // MutableSharedFlow() has no replay, so an event emitted while nothing is collecting is
        // lost.
        viewModelScope.launch {
            joinErrorEvents.emit(Unit)
        }
    }

    fun triggerVerificationExpired(): Unit {
        viewModelScope.launch {
            verificationExpiredEvents.emit(Unit)
        }
    }

}
