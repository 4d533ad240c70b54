/*
 * Handles the Retrofit response to a login request. A failed response re-enables login and hands
 * the error body to handleLoginError. A successful one shows the login time, saves the login data,
 * sets analytics and AppsFlyer identifiers and sends one sign-in event log. Then exactly one
 * follow-up runs: social info sync, the corporate flow, an onboarding recommendation check, or
 * password-change handling. Rx subscriptions go through execution.addDisposable so they stay tied
 * to the activity. Any exception on the success path ends in an error dialog.
 */
package app.ui.callbacks2

import analytics.AnalyticsUserPropertiesUtils
import analytics.AnalyticsUtil
import analytics.GaPageView
import analytics.UserEventTracker
import app.bridge.CallbackDispatcher
import app.callback3.CallbackAdapter
import app.callback3.ConsumerDispatch
import app.callback3.ErrorDispatchLambda
import app.callback3.MessageHandler
import app.common.ErrorLogCallback
import app.recent.LoginPreferences
import app.recent.SavedItemStore
import app.search2.AlertDialogFactory
import app.util.ToastMaker
import app.translate.WebViewTranslator
import app.util.Logger2
import app.util.PrefsUtil
import app.web.UriLauncher
import com.tellania.app.R
import com.tellania.app.ui.login.ActLoginExecution
import com.appsflyer.AppsFlyerLib
import kotlin.jvm.internal.Ref
import member.ResponseMemberLogin
import member.SocialLoginData
import retrofit2.Response
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LoginResponseHandler(
    private val execution: ActLoginExecution,
    private val snsTypeRef: Ref.ObjectRef<String>,
    private val snsTypeRef2: Ref.ObjectRef<String>,
    private val snsId: String,
    private val loginType: Int,
    private val referrer: String,
    private val userInfo: SocialLoginData?,
    private val loginSource: String
) : (Response<*>) -> Unit {

    override fun invoke(response: Response<*>) {
        val mainViewModel = execution.mainViewModel
        val targetLoginType = loginType
        val uid = snsId

        // Drops the response when the activity is gone, so nothing touches a dead UI.
        if (execution.isFinishing || !execution.isActivityAlive()) return

        try {
            if (!response.isSuccessful) {
                execution.loginViewModel.setLoginEnabled(true)
                // A missing error body becomes an empty string rather than null.
                val err = response.errorBody()?.string() ?: ""
                // snsTypeRef2 comes before snsTypeRef here, the same order used by createLoginData
                // below.
                execution.handleLoginError(err, targetLoginType, snsTypeRef2.element, snsTypeRef.element, loginSource)
                execution.loginViewModel.setLoginEnabled(true)
                return
            }

            Logger2.printDebug("login success snsType :: ${snsTypeRef.element}")
            val memberResp = response.body() as ResponseMemberLogin?

            memberResp?.formattedLoginTime?.let { msg ->
                if (WebViewTranslator.isLabTranslateEnabled()) {
                    // The toast waits for the translation callback, so it may show after the steps
                    // below have already run.
                    WebViewTranslator.translateOrCallback(msg) { translated ->
                        ToastMaker.showToast(execution.activityContext, translated).show()
                    }
                } else {
                    ToastMaker.showToast(execution.activityContext, msg).show()
                }
            }

            val saved = LoginPreferences.createLoginData(response.body() as ResponseMemberLogin?, snsTypeRef2.element, snsTypeRef.element, uid)
            // A successful login resets this stored time to 0.
            PrefsUtil.putLong("SHOW_CAPTCHA_AUMB324_TIME", 0L)

            // Only login type 1 with a non-empty partner code is saved. A null memId throws, and
            // that exception is caught below and shown as the error dialog.
            if (targetLoginType == 1 && !saved.partnerCode.isNullOrEmpty()) {
                SavedItemStore.save(execution.activityContext,saved.memId!!,saved.partnerCode!!)
            }

            LoginPreferences.saveLoginData(execution.activityContext, saved, "")

            mainViewModel.value.resetLoading()
            AnalyticsUserPropertiesUtils.setAnalyticsUserProperties(execution.activityContext)
            AnalyticsUtil.setCustomDimensions(saved.gaDimensions)
            val dim5 = AnalyticsUtil.dimensionFiveValue
            Logger2.printDebug("gaDimension :: $dim5")
            AppsFlyerLib.getInstance().setCustomerUserId(dim5)

            if (targetLoginType == 1) {
                execution.requestTempLogin(saved)
            }

            // SNS login event log
            var logSnsLogin = true
            // A null password is treated as empty.
            val pass = execution.password ?: CharArray(0)
            // An empty password together with a social type sends evt8 with that type. Clearing
            // logSnsLogin then skips the generic event block, so each login logs at most one of
            // these events.
            if (pass.isEmpty() && userInfo != null && !userInfo.type.isNullOrEmpty()) {
                val snsEventName = "evt8"
                val flowSnsType = userInfo.type!!
                val single = q00.ObserveOnSingle(
                    execution.apiManager.sendEventLog(snsEventName, flowSnsType).e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                    AndroidSchedulers.mainThread()
                )
                // Success is ignored, and errors only go to ErrorLogCallback(1).
                val observer = k00.CallbackSingleObserver<Response<Void>>(
                    g00.RxConsumer { },
                    g00.RxConsumer<Throwable> { ErrorLogCallback(1)(it) }
                )
                single.b(observer)
                execution.addDisposable(observer)
                logSnsLogin = false
            }

            if (logSnsLogin) {
                // Maps login type 0 to evt8 and 1 to evt9. Any other type sends nothing, and null
                // is passed to addDisposable.
                val scType = when (saved.loginType) {
                    0 -> "evt8"
                    1 -> "evt9"
                    else -> ""
                }
                val disposable = if (scType.isEmpty()) {
                    null
                } else {
                    val single = q00.ObserveOnSingle(
                        execution.apiManager.sendEventLog(scType, null).e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                        AndroidSchedulers.mainThread()
                    )
                    val observer = k00.CallbackSingleObserver<Response<Void>>(
                        g00.RxConsumer { },
                        g00.RxConsumer<Throwable> { ErrorLogCallback(1)(it) }
                    )
                    single.b(observer)
                    observer
                }
                execution.addDisposable(disposable)
            }

            execution.logSignupEvent(targetLoginType, snsTypeRef.element)
            val scType = saved.scType
            // Falls back to the numeric login type, so type 1 with an empty scType tracks "1".
            val loginTypeString = if (scType.isNullOrEmpty()) targetLoginType.toString() else scType
            GaPageView.PageViewSelector.trackByType(loginTypeString, execution.isCorporateFlow)

            val openedSendEventUri = execution.isValueTwo
            // The branches are tried in order and the first match wins, so the social sync takes
            // precedence over the corporate flow.
            if (openedSendEventUri && userInfo != null) {
                val single = q00.ObserveOnSingle(
                    execution.apiManager.sendSocialLoginInfo(userInfo).e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                    AndroidSchedulers.mainThread()
                )
                val observer = k00.CallbackSingleObserver(
                    ConsumerDispatch(3, SocialLoginSyncCallback(execution, 0, saved, referrer)),
                    CallbackAdapter(ErrorDispatchLambda(execution, 1), 2)
                )
                single.b(observer)
                execution.addDisposable(observer)
            }  else if (execution.isCorporateFlow) {
                UserEventTracker.trackRegistration(execution.activityContext,targetLoginType)

                val sendEventUri = execution.sendEventUri
                if (sendEventUri != null) {
                    Logger2.printDebug("sendEventUri ::$sendEventUri")
                    val param = sendEventUri.getQueryParameter("param") != null
                    if (param) UriLauncher.handleUri(execution,sendEventUri)
                }

                execution.requestTempLoginWithKey(saved,referrer)

                if (execution.isFromOnBoarding) {
                    val single = q00.ObserveOnSingle(
                        execution.apiManager.apiAmBffDisplayService.getRecommendationsExist().e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                        AndroidSchedulers.mainThread()
                    )
                    val observer = k00.CallbackSingleObserver(
                        CallbackDispatcher(LoginResponseCallback2(execution, 0), 4),
                        MessageHandler(LoginResultCallback(execution, 0), 2)
                    )
                    single.b(observer)
                    execution.addDisposable(observer)
                } else {
                    var isPass = false
                    if (saved.passChgStat != null) {
                        isPass = saved.passChgStat?.lowercase(Locale.ROOT) == "y"
                    }
                    execution.handlePasswordChange(isPass, referrer,saved)
                }
            } else if (LoginPreferences.getSavedCorpType() == 0 && execution.isFromOnBoarding) {
                Logger2.printDebug("from onboarding page login")
                val single = q00.ObserveOnSingle(
                    execution.apiManager.apiAmBffDisplayService.getRecommendationsExist().e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                    AndroidSchedulers.mainThread()
                )
                val observer = k00.CallbackSingleObserver(
                    CallbackDispatcher(LoginResponseCallback2(execution, 0), 4),
                    MessageHandler(LoginResultCallback(execution, 0), 2)
                )
                single.b(observer)
                execution.addDisposable(observer)
            } else {
                // passChgStat must equal "y", ignoring case, for isPass to be true; null leaves it
                // false.
                var isPass = false
                if (saved.passChgStat != null) {
                    isPass = saved.passChgStat?.lowercase(Locale.ROOT) == "y"
                }
                execution.handlePasswordChange(isPass, referrer, saved)
            }
            // On success this return skips the final setLoginEnabled, which only runs after an
            // exception.
            return
        } catch (e: Exception) {
            val sv = AlertDialogFactory(execution.activityContext)
            val message = execution.activityContext.getString(R.string.error_303)
            // Pressing OK finishes the activity with false and RESULT_OK.
            sv.createWithOk(message) { _, _ ->
                execution.finishWithResult(false, android.app.Activity.RESULT_OK)
            }
        }
        execution.loginViewModel.setLoginEnabled(true)
    }
}
