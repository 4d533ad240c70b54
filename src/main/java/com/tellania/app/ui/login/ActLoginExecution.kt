/*
 * Performs one login request and returns its outcome. initViewModel reads the launch extras, or
 * the saved copy after recreation. It then either starts the provider's sign-in, whose account
 * comes back through requestSocialLogin, or calls requestLogin at once. requestLogin sends the
 * request off the main thread and passes the response, together with this screen, to
 * LoginResponseHandler. Every exit goes through finishWithResult, which writes the same set of
 * result extras each time.
 */
package com.tellania.app.ui.login

import member.LoginData
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import app.login.LoginAfterMoveMenu
import app.recent.LoginPreferences
import app.search2.AlertDialogFactory
import app.ui.base.BaseWebActivity
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import com.google.gson.Gson
import com.tellania.app.R
import member.ResponseMemberLogin
import member.SocialLoginData
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Response
import app.login2.LoginViewModel
import app.ui.callbacks2.LoginResponseHandler
import app.ui.viewmodel.MainViewModel
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Runs one login for ActLogin, the onboarding and the calvabex screens: by id and password, by a
 * saved id, or with the account a social sign-in returned. It shows only a progress bar (layout
 * activity_exec_login) and finishes with the result ActLogin reads for request code 4006: the
 * extras "result", "type", "value", "LOGIN_ERROR_CODE" and "CAPTCHA_RESULT".
 */
class ActLoginExecution : BaseWebActivity() {

    companion object {
        /** The Compose stability flags the lowered callers read; this class has none. */
        const val DEFAULT_FLAG = 0
        const val stableFlags = 0

        /** The error code the server answers when the login must pass a captcha first. */
        private const val CAPTCHA_REQUIRED = "AUMB324"

        /**
         * Java callers pass the lowered default-argument mask last; the values they pass are used
         * as given.
         */
        @JvmStatic
        fun finishWithResult(execution: ActLoginExecution, result: Boolean, resultCode: Int, errorCode: String?, mask: Int) {
            // The mask argument is not read; finishExecution below does the same.
            execution.finishWithResult(result, resultCode, errorCode)
        }

        @JvmStatic
        fun finishExecution(execution: ActLoginExecution, result: Boolean, resultCode: Int, errorCode: String?, mask: Int) {
            execution.finishWithResult(result, resultCode, errorCode)
        }

        /** The dialog with a title and the translated message, laid over the screen. */
        fun TranslatedMessageContent(execution: ActLoginExecution, title: String, message: String): @Composable () -> Unit = {
            LoginDialogLambda1(execution, title, message)
        }
    }

    /** The password-reset prompt: its link, title and translated message. */
    object LoginScreenContentWithPrompt {
        @Composable
        operator fun invoke(execution: ActLoginExecution, link: String, title: String, message: String) {
            PasswordResetDialogLambda(execution, link, title, message)
        }
    }

    /** The login a filter job starts after the screen has closed has nothing more to report. */
    class LoginCallbackListener

    val loginViewModel: LoginViewModel by viewModel()

    /** The web-content view model whose loading state a login resets (LoginResponseHandler). */
    val mainViewModel: Lazy<MainViewModel> = viewModel()

    private var loginType = 0
    private var loginId = ""
    /**
     * Kept as characters and turned into a String only when a plain login request is built.
     */
    var password: CharArray? = null
        private set
    private var code = ""
    private var encValue = ""
    private var snsType = ""
    private var captchaKey = ""
    private var captchaText = ""
    private var moveData: LoginAfterMoveMenu? = null

    /** Whether the social account is sent to the server after the login (extra "value2"). */
    var isValueTwo = false
        private set
    /** Whether the login is for the calvabex chat service (extra "param3"). */
    var isCorporateFlow = false
        private set
    var isFromOnBoarding = false
        private set
    var sendEventUri: Uri? = null
        private set

    /** The provider's sign-in while it runs (the Apple dialog holds it only weakly). */
    private var socialLogin: app.login3.SocialLogin? = null

    override fun getLayoutId(): Int = R.layout.activity_exec_login

    override fun getViewModel(): WebViewToolbarViewModel = loginViewModel

    override fun getWebContainer(): FrameLayout? = null

    override fun initViewModel(savedInstanceState: Bundle?) {
        // After recreation the saved bundle holds a copy of the launch extras, so both cases read
        // the same keys.
        restoreState(savedInstanceState ?: intent.extras)
        // A social type with no password signs in through the provider first; SocialLogin hands
        // the account back through requestSocialLogin.
        if (snsType.isNotEmpty() && password == null) {
            socialLogin = app.login3.SocialLogin(this, snsType).also { it.login() }
        } else {
            // Also reached when snsType is set but a password was passed. The request then sends
            // no social type, and snsType is used only as the fallback in onLoginResponse.
            requestLogin(null)
        }
    }

    /** Reads the extras Navigator.openLoginExecution writes (or the same keys saved on recreation). */
    fun restoreState(extras: Bundle?) {
        // With no bundle every field keeps its default: type 0, empty strings and false flags.
        if (extras == null) return
        loginType = extras.getInt("type", 0)
        loginId = extras.getString("id") ?: ""
        password = extras.getCharArray("pw")
        code = extras.getString("code") ?: ""
        encValue = extras.getString("value") ?: ""
        snsType = extras.getString("param2") ?: ""
        isValueTwo = extras.getBoolean("value2", false)
        isCorporateFlow = extras.getBoolean("param3", false)
        captchaKey = extras.getString("CAPTCHA_KEY") ?: ""
        captchaText = extras.getString("CAPTCHA_TEXT") ?: ""
        isFromOnBoarding = extras.getBoolean("IS_FROM_ONBOARDING", false)
        sendEventUri = extras.getString("BRAZE_SEND_EVENT")?.let { Uri.parse(it) }
        // Kept only so finishWithResult can write it back into the result.
        moveData = extras.getString("MOVE_DATA")?.let { Gson().fromJson(it, LoginAfterMoveMenu::class.java) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras after the base state, so recreation restores from the same
        // values. The fields are set only from these extras.
        outState.putAll(intent.extras ?: Bundle())
    }

    /** Logs in with the social account the provider returned. */
    fun requestSocialLogin(data: SocialLoginData) {
        requestLogin(data)
    }

    private fun requestLogin(social: SocialLoginData?) {
        // A social account supplies the id and token and sends no password. A plain login sends
        // loginId and the password with an empty social token and type.
        val id = social?.id ?: loginId
        val pw = if (social != null) null else password?.let { String(it) }
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the dialogs are shown. The captcha key and text from the extras are sent along.
        val single = q00.ObserveOnSingle(
            apiManager.requestAutoLogin(loginType, id, pw, code, encValue, social?.token ?: "", social?.type ?: "", captchaKey, captchaText)
                .e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
        val observer = k00.CallbackSingleObserver<Response<ResponseMemberLogin>>(
            { response: Response<ResponseMemberLogin> -> onLoginResponse(response, social) },
            { error: Throwable ->
                Logger2.printError("login error :: $error")
                // A failed request shows the generic error only while the screen is alive;
                // confirming closes with result false and RESULT_OK.
                if (!isFinishing && isActivityAlive()) {
                    AlertDialogFactory(activityContext).createWithOk(getString(R.string.error_303)) { _, _ ->
                        finishWithResult(false, Activity.RESULT_OK)
                    }
                }
            }
        )
        single.b(observer)
        // Added to the screen's disposables together with the running request.
        addDisposable(observer)
    }

    /** The answer goes to the app's login response handler, which saves the login and routes on. */
    private fun onLoginResponse(response: Response<ResponseMemberLogin>, social: SocialLoginData?) {
        // The Ref holders are mutable boxes handed to LoginResponseHandler. The type falls back to
        // the launch social type, and the id is empty for a plain login.
        val socialType = Ref.ObjectRef<String>().apply { element = social?.type ?: snsType }
        val socialId = Ref.ObjectRef<String>().apply { element = social?.id ?: "" }
        LoginResponseHandler(this, socialType, socialId, code, loginType, "", social, "").invoke(response)
    }

    /**
     * A captcha request goes straight back to ActLogin, which shows the captcha; any other error
     * shows the server's message and closes with its code once confirmed.
     */
    fun handleLoginError(errorBody: String, type: Int, snsId: String, snsType: String, source: String) {
        val body = try {
            Gson().fromJson(errorBody, api.model.ErrorBody::class.java)
        } catch (e: Exception) {
            null
        }
        // A body that is missing, malformed or without a code gives an empty code, which never
        // equals the captcha code.
        val errorCode = body?.getCode() ?: ""
        Logger2.printDebug("login error code :: $errorCode, type :: $type")
        // The captcha case closes at once without a dialog; finishWithResult then sets
        // CAPTCHA_RESULT true from this code.
        if (errorCode == CAPTCHA_REQUIRED) {
            finishWithResult(false, Activity.RESULT_OK, errorCode)
            return
        }
        // An empty or missing server message falls back to the generic login error text.
        val message = body?.getMessageText().takeUnless { it.isNullOrEmpty() } ?: getString(R.string.error_303)
        AlertDialogFactory(activityContext).createWithOk(message) { _, _ ->
            finishWithResult(false, Activity.RESULT_OK, errorCode)
        }
    }

    /** The provider's sign-in failed: its message, then back to the login screen. */
    fun onLoginError(type: String, errorCode: String, message: String) {
        Logger2.printDebug("social login error :: $type $errorCode")
        // A sign-in that fails after the screen has started to close shows nothing and sets no
        // result here.
        if (isFinishing || !isActivityAlive()) return
        AlertDialogFactory(activityContext).createWithOk(message) { _, _ ->
            finishWithResult(false, Activity.RESULT_OK)
        }
    }

    /** The provider's sign-in was cancelled or failed: back to the login screen, nothing changed. */
    fun onLoginCancel(type: String) {
        Logger2.printDebug("social login cancel :: $type")
        // RESULT_CANCELED here, against RESULT_OK with result false on errors, is what separates a
        // cancel from a failure in the result.
        finishWithResult(false, Activity.RESULT_CANCELED)
    }

    /** The skip button of the login dialogs closes the screen with the given result. */
    fun onSkipButtonClicked(result: Boolean, resultCode: Int) {
        finishWithResult(result, resultCode)
    }

    fun getHostActivity(): Activity = activityContext

    /** The one-message login dialog laid over the screen. */
    @Composable
    fun LoginScreenContentWithError(message: String) {
        LoginDialogLambda2(this, message)
    }

    // part qG
    /**
     * The login's last step once the member's data is saved (LoginResponseHandler,
     * LoginErrorHandler, SocialLoginSyncCallback): the login finishes successfully, as
     * onLoginResponse finishes it. isPass tells that the password is due for a change; nothing
     * here shows that notice.
     */
    fun handlePasswordChange(isPass: Boolean, referrer: String, saved: LoginData) {
        // Result code 1 equals Activity.RESULT_FIRST_USER, which differs from RESULT_OK (-1) and
        // RESULT_CANCELED (0) used by the error and cancel paths.
        finishWithResult(true, 1)
    }

    /**
     * The corporate login's follow-up (LoginResponseHandler, login type 1). The tree names no
     * service for it; the login is already saved, so nothing more is sent.
     */
    fun requestTempLogin(saved: LoginData) {
        Logger2.printDebug("requestTempLogin :: ${saved.loginType}")
    }

    /** The registration flow's follow-up with the login key; as requestTempLogin, nothing is sent. */
    fun requestTempLoginWithKey(saved: LoginData, referrer: String) {
        Logger2.printDebug("requestTempLoginWithKey :: ${saved.loginType} $referrer")
    }

    /** The sign-up event of a login (its type and social type); the registration itself is tracked by UserEventTracker. */
    fun logSignupEvent(type: Int, snsType: String) {
        Logger2.printDebug("logSignupEvent :: $type $snsType")
    }

    fun finishWithResult(result: Boolean, resultCode: Int, errorCode: String? = null) {
        val data = Intent()
        data.putExtra("result", result)
        // type and value are the launch values; after a social login, value is still the launch id
        // and not the provider's id.
        data.putExtra("type", loginType)
        data.putExtra("value", loginId)
        data.putExtra("LOGIN_ERROR_CODE", errorCode)
        // True only for the captcha code; a null errorCode, as on success or cancel, gives false.
        data.putExtra("CAPTCHA_RESULT", errorCode == CAPTCHA_REQUIRED)
        // The navigation data from the launch extras is passed back as JSON.
        moveData?.let { data.putExtra("MOVE_DATA", Gson().toJson(it)) }
        setResult(resultCode, data)
        finish()
    }

    /**
     * This screen has no web container, so its view and page callbacks do nothing.
     */
    override fun onViewReady(view: View) {}

    override fun onPageAction(action: String, param: Boolean) {}
}
