/*
 * Holds the state of a multi-step sign-up flow: the values typed on each step, the agreement
 * checkboxes, the current and maximum step, a loading flag, an alert dialog and two one-shot
 * events. Screens write into the public mutable holders and read the read-only views. Each network
 * method builds a request from that state, runs it through an RxJava Single observed on the
 * Android main thread and reports back through an onResult callback. Every subscription is handed
 * to addDisposable, and sign-up failures set the alert dialog state for the screen to show.
 */
package app.callback2

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.api.MemberRestrictionResponse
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
import api.model.ErrorBody
import api.model.ErrorBodyTypeToken
import app.api.RequestJoin
import app.api.ResponseIdCheck
import app.api.RequestSnsSimpleJoin
import app.api.TermsAgreement
import app.util.Logger2
import retrofit2.Response
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class JoinViewModel(application: Application, apiManager: ApiManager) : LoadingViewModel(application, apiManager), org.koin.core.component.KoinComponent {
    /**
     * Holds the name, which both sign-up requests send as the member's name.
     */
    val inputState: MutableState<String> = mutableStateOf("")
    val idInputState: MutableStateFlow<String> = MutableStateFlow("")
    val idInput: StateFlow<String> = idInputState.asStateFlow()

    val emailState: MutableStateFlow<String> = MutableStateFlow("")
    val email: StateFlow<String> = emailState.asStateFlow()

    val passwordState: MutableStateFlow<String> = MutableStateFlow("")
    val password: StateFlow<String> = passwordState.asStateFlow()

    val phoneState: MutableStateFlow<String> = MutableStateFlow("")
    val phone: StateFlow<String> = phoneState.asStateFlow()

    /**
     * The verification id and code are sent in both sign-up requests, alongside phoneState.
     */
    val verificationState: MutableStateFlow<String> = MutableStateFlow("")
    val verificationCode: StateFlow<String> = verificationState.asStateFlow()

    val codeState: MutableStateFlow<String> = MutableStateFlow("")
    val code: StateFlow<String> = codeState.asStateFlow()

    var pendingPhone: String? = null
    /**
     * Stays blank until setSocialData parses a social login payload. signUpSns reads its token and
     * type, so setSocialData must run before a social sign-up.
     */
    var formState: SocialLoginData = SocialLoginData()
    val isTermsAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isPrivacyAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isMarketingAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isAdultAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isSmsAgreed: MutableState<Boolean> = mutableStateOf(false)
    val isEmailAgreed: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Defaults to SOCIAL until setLoginType changes it.
     */
    val _joinType: MutableState<LoginType> = mutableStateOf(LoginType.SOCIAL)
    /**
     * Starts at 0, which makes nextStep do nothing until setMaxStep raises the limit.
     */
    val _maxStep: MutableStateFlow<Int> = MutableStateFlow(0)
    val maxStep: StateFlow<Int> = _maxStep.asStateFlow()

    /**
     * Steps count from 1, and previousStep never goes below it.
     */
    val _currentStep: MutableStateFlow<Int> = MutableStateFlow(1)
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Null means no dialog. Because JoinAlertDialogState compares by title and message, setting a
     * dialog equal to the one already held emits nothing; dismissAlertDialog must clear it first
     * for the same message to show again.
     */
    val alertDialogState: MutableStateFlow<JoinAlertDialogState?> = MutableStateFlow(null)
    val alertDialogStateFlow: StateFlow<JoinAlertDialogState?> = alertDialogState.asStateFlow()
    /**
     * Both event flows are created with no replay, so an emission made while nothing is collecting
     * is lost rather than delivered later.
     */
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
     * Example: with maxStep 5, step 4 becomes 5, and a second call leaves it at 5.
     */
    fun nextStep(): Unit {
        val maxValue = _maxStep.value
        if (_currentStep.value < maxValue) {
            val currentStepInc = _currentStep.value + 1
            _currentStep.value = currentStepInc
        }
    }

    fun previousStep(): Unit {
        if (_currentStep.value > 1) {
            val currentStepDec = _currentStep.value - 1
            _currentStep.value = currentStepDec
        }
    }

    /**
     * Sends only the phone number. The response goes to MemberIdCheckCallback together with
     * onResult, the untrimmed name, this view model and the number, while a failure goes to
     * VerificationErrorCallback with onResult.
     */
    fun requestVerification(name: String?, phoneNumber: String?, onResult: (Boolean, String?) -> Unit): Unit {
        // phoneNumber is sent as given; the trimmed name is not part of the BFF request.
        val trimmedName = name?.let { input ->
            input.trim()
        }
        // The phone verification is the BFF's send, which takes the number only.
        val apiService = apiManager.apiAmBffDisplayService
        val requestVerification = apiService.sendPhoneVerification(RequestVerificationsPhoneSend(phoneNumber = phoneNumber))
        // Request runs on the io scheduler, results are delivered on the main thread
        val requestScheduler = requestVerification.e(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        val responseObservable = q00.ObserveOnSingle(requestScheduler, mainScheduler)
        val responseConsumer = ConsumerAdapter(
            MemberIdCheckCallback(onResult, name, this, phoneNumber),
            1
        )
        val errorConsumer = ErrorConsumerAdapter(
            VerificationErrorCallback(onResult, 0),
            0
        )
        // A single observer object holds both the response consumer and the error consumer, and it
        // is this object that addDisposable tracks.
        val subscription = k00.CallbackSingleObserver(responseConsumer, errorConsumer)
        responseObservable.b(subscription)
        addDisposable(subscription)
    }

    fun setLoginType(type: LoginType) {
        _joinType.value = type
    }

    /** The social account the join started from (JSON of SocialLoginData); null keeps a blank form. */
    fun setSocialData(socialData: String?) {
        // Null gives a blank SocialLoginData. A non-null string is parsed by Gson, which throws on
        // malformed JSON; in that case the assignment never happens and formState stays as it was.
        formState = socialData?.let { Gson().fromJson(it, SocialLoginData::class.java) } ?: SocialLoginData()
    }

    fun setMaxStep(step: Int) {
        _maxStep.value = step
    }

    /**
     * Sets the step directly, with no check against 1 or maxStep, unlike nextStep and
     * previousStep.
     */
    fun moveToStep(step: Int) {
        _currentStep.value = step
    }

    fun dismissAlertDialog() {
        alertDialogState.value = null
    }

    /**
     * Member sign-up with what the join steps collected (id, e-mail, password, name, the verified
     * phone) and the agreements of its terms step, read the way TermsScreen hands them on.
     * onResult gets whether the server took it.
     */
    fun signUpPersonal(onResult: (Boolean) -> Unit) {
        // The arguments are positional, so their order must match the TermsAgreement constructor.
        val terms = TermsAgreement(
            isPrivacyAgreed.value,
            isMarketingAgreed.value,
            isSmsAgreed.value,
            isAdultAgreed.value,
            isEmailAgreed.value
        )
        // There are eight positional fields, in this order: id, e-mail, password, name, phone,
        // verification id, verification code, then the terms.
        val request = RequestJoin(
            idInputState.value, emailState.value, passwordState.value, inputState.value,
            phoneState.value, verificationState.value, codeState.value, terms
        )
        requestSignUp(apiManager.apiAmBffDisplayService.signUp(request), onResult)
    }

    /** Sign-up with the social account the join started from, its name and verified phone. */
    fun signUpSns(onResult: (Boolean) -> Unit) {
        val request = RequestSnsSimpleJoin()
        request.setCredential(formState.token)
        request.setAccessTokenType()
        request.setName(inputState.value)
        request.setPhoneNumber(phoneState.value)
        request.setVerificationId(verificationState.value)
        request.setVerificationCode(codeState.value)
        requestSignUp(apiManager.apiAmBffDisplayService.signUpSocial(formState.type, request), onResult)
    }

    /**
     * A terms checkbox changed. Each row of the terms screen reports under its own type (TermsScreen
     * hands them on in its order: privacy ADULT, marketing SERVICE, adult MARKETING, SMS JET,
     * e-mail PERSONAL, the service terms SERVICE_TERMS); ALL sets every flag.
     */
    fun onAgreementChange(type: AgreementType, checked: Boolean) {
        when (type) {
            // ALL writes the same value to all six flags, isTermsAgreed included.
            AgreementType.ALL -> listOf(isTermsAgreed, isPrivacyAgreed, isMarketingAgreed, isAdultAgreed, isSmsAgreed, isEmailAgreed)
                .forEach { it.value = checked }
            AgreementType.SERVICE_TERMS -> isTermsAgreed.value = checked
            AgreementType.ADULT -> isPrivacyAgreed.value = checked
            AgreementType.SERVICE -> isMarketingAgreed.value = checked
            AgreementType.MARKETING -> isAdultAgreed.value = checked
            AgreementType.JET -> isSmsAgreed.value = checked
            AgreementType.PERSONAL -> isEmailAgreed.value = checked
            // AGE_15 changes no flag.
            AgreementType.AGE_15 -> Unit
        }
    }

    /**
     * The server's check of a typed e-mail (and phone, extra) for a personal member: onResult gets
     * whether the server accepts it and, when not, the server's message.
     */
    fun reqMemberRestriction(email: String, extra: String?, onResult: (Boolean, String?) -> Unit) {
        // A non-successful response reports false with the server's message, or with an empty
        // message when the error body is missing or cannot be parsed. A transport failure reports
        // false with the fixed network-error text.
        val observer = k00.CallbackSingleObserver<Response<MemberRestrictionResponse>>({ response: Response<MemberRestrictionResponse> ->
            if (response.isSuccessful) {
                onResult(true, null)
            } else {
                val errorBody: ErrorBody? = try {
                    response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorBodyTypeToken().type) }
                } catch (e: Exception) {
                    null
                }
                onResult(false, errorBody?.getMessageText() ?: "")
            }
        }, { error: Throwable ->
            Logger2.reportError(error)
            onResult(false, "네트워크 오류가 발생했습니다.")
        })
        // The member type is sent as PERSONAL whatever the join type.
        q00.ObserveOnSingle(apiManager.apiHttpsMsaGeneralService.getMemberRestriction("PERSONAL", email, extra).e(io.reactivex.rxjava3.schedulers.Schedulers.io()), AndroidSchedulers.mainThread()).b(observer)
        addDisposable(observer)
    }

    /**
     * The id step's server check of the typed id (idValidationEffect's onValidate): onResult gets
     * whether the id is free and, when not, why.
     */
    fun checkMemberId(onResult: (Boolean, String?) -> Unit) {
        val observer = k00.CallbackSingleObserver<Response<ResponseIdCheck>>({ response: Response<ResponseIdCheck> ->
            val available = response.body()?.available == true
            onResult(available, if (available) null else "이미 사용 중인 아이디예요.")
        }, { error: Throwable ->
            Logger2.reportError(error)
            onResult(false, "네트워크 오류가 발생했습니다.")
        })
        // idInputState is read at call time, so the id checked is the one held when checkMemberId
        // runs, not when the response arrives.
        q00.ObserveOnSingle(apiManager.apiAmBffDisplayService.checkMemberId(idInputState.value).e(io.reactivex.rxjava3.schedulers.Schedulers.io()), AndroidSchedulers.mainThread()).b(observer)
        addDisposable(observer)
    }

    /** A refused sign-up shows the server's message and raises the join error event. */
    private fun requestSignUp(single: b00.t_2<Response<Void>>, onResult: (Boolean) -> Unit) {
        // Loading is set before the request and cleared on both the response path and the error
        // path; clearing it also clears resendPending through setLoading.
        setLoading(true)
        val observer = k00.CallbackSingleObserver<Response<Void>>({ response: Response<Void> ->
            setLoading(false)
            // An unsuccessful status shows a dialog with an empty title and the parsed message,
            // emits the join error event, and only then calls onResult(false).
            if (!response.isSuccessful) {
                val errorBody: ErrorBody? = try {
                    response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorBodyTypeToken().type) }
                } catch (e: Exception) {
                    null
                }
                showAlertDialog("", errorBody?.getMessageText() ?: "")
                triggerJoinError()
            }
            onResult(response.isSuccessful)
        }, { error: Throwable ->
            Logger2.reportError(error)
            setLoading(false)
            showAlertDialog("", "네트워크 오류가 발생했습니다.")
            onResult(false)
        })
        q00.ObserveOnSingle(single.e(io.reactivex.rxjava3.schedulers.Schedulers.io()), AndroidSchedulers.mainThread()).b(observer)
        addDisposable(observer)
    }

    fun setLoading(loading: Boolean): Unit {
        _isLoading.value = loading
        // Clearing the loading flag also clears resendPending, while setting it leaves
        // resendPending as it is.
        if (!loading) {
            resendPending = false
        }
    }

    fun showAlertDialog(title: String, message: String): Unit {
        alertDialogState.value = JoinAlertDialogState(title = title, message = message)
    }

    fun triggerJoinError(): Unit {
        // Emitting inside viewModelScope keeps callers from suspending. The emit waits for the
        // current collectors and is cancelled along with the view model's scope.
        viewModelScope.launch {
            joinErrorEvents.emit(Unit)
        }
    }

    /**
     * LoginResponseLambda raises this event when the server reports PHONE_VERIFICATION_EXPIRED.
     */
    fun triggerVerificationExpired(): Unit {
        viewModelScope.launch {
            verificationExpiredEvents.emit(Unit)
        }
    }

}
