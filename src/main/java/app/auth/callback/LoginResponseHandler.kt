/*
 * Handles a Retrofit login response. A successful ResponseMemberLogin body becomes login data,
 * which is patched with locally stored credentials and the values passed in, saved, and used for
 * the analytics dimensions and the AppsFlyer user id before checkSplashDuration(true) runs. Any
 * exception on that path logs out through requestLogoutMsa. On failure the error JSON is parsed
 * with Gson. Code AUMB307 shows a toast and logs out, AUMB316 opens a two-button dialog, and every
 * other outcome shows one message in an OK dialog.
 */
package app.auth.callback

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsUtil
import api.model.ErrorBody
import app.recent.LoginPreferences
import app.recent.SavedItemStore
import app.search2.AlertDialogFactory
import app.search2.SearchCodeStore
import app.util.ToastMaker
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.splash.ActSplash
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import member.ResponseMemberLogin
import retrofit2.Response

/**
 * Handles the login API response.
 * On success the returned login data is stored and the splash flow continues;
 * on failure the error body is parsed and the matching message or dialog is shown.
 */
class LoginResponseHandler(
    private val loginIdRef: Ref.ObjectRef<String>,
    private val passwordRef: Ref.ObjectRef<String>,
    private val deviceId: String,
    private val activity: ActSplash,
    private val memberId: String,
    private val errorMode: Int,
) : Function1<Response<*>, Unit> {
    override fun invoke(response: Response<*>) {
        // Both refs are read when the response arrives, so values assigned to them after the call
        // started are the ones used.
        val loginIdValue = loginIdRef.element as String
        val passwordValue = passwordRef.element as String
        val result = ActSplash.NO_RESULT
        if (response.isSuccessful) {
            try {
                // A null or differently typed body makes this cast throw, which goes to the catch
                // below and logs out.
                val memberLogin = response.body() as ResponseMemberLogin
                val loginData = LoginPreferences.createLoginData(memberLogin, loginIdValue, passwordValue, deviceId)
                val passChgStatLower = loginData.passChgStat?.lowercase()
                // The lowercase comparison means both "Y" and "y" set hasAreaTree; null or any
                // other value leaves it unchanged.
                if (passChgStatLower == "y") {
                    SearchCodeStore.hasAreaTree = true
                }
                // Falls back to the login id stored on the device when the server sent no member
                // id.
                if (loginData.memId.isNullOrEmpty()) {
                    loginData.memId = LoginPreferences.getLoginId(activity.activityContext)
                }
                loginData.scId = loginIdValue
                loginData.scType = passwordValue
                // Login type 2, or a missing or empty partner code, copies the stored password
                // into loginData. Otherwise the stored password is cleared. For example, loginType
                // 1 with partnerCode "P1" takes the else branch.
                if (loginData.loginType == 2 || loginData.partnerCode == null || loginData.partnerCode == "") {
                    loginData.memPw = LoginPreferences.getLoginPassword(activity.activityContext)
                } else {
                    LoginPreferences.savePassword(activity.activityContext, "")
                }
                // Only type-1 logins that have a partner code store that code under memberId.
                if (loginData.loginType == 1 && !loginData.partnerCode.isNullOrEmpty()) {
                    SavedItemStore.save(activity.activityContext, memberId, loginData.partnerCode ?: "")
                }
                // The data is saved only after every patch above, so the stored copy includes
                // them.
                LoginPreferences.saveLoginData(activity.activityContext, loginData, null)
                AnalyticsUtil.setCustomDimensions(loginData.gaDimensions)
                // This value is read after setCustomDimensions has run with the new login's
                // dimensions, and it then becomes the AppsFlyer customer user id.
                val gaDimensionFive = AnalyticsUtil.dimensionFiveValue
                Logger2.d("gaDimension :: $gaDimensionFive")
                AppsFlyerLib.getInstance().setCustomerUserId(gaDimensionFive)
                // This is reached only if every step above finished without throwing.
                activity.checkSplashDuration(true)
            } catch (ex: Exception) {
                Logger2.e("exception :: $ex")
                // The logout request gets a lambda that runs SplashActionHandler(activity, 0).
                activity.requestLogoutMsa({ SplashActionHandler(activity, 0)() }, false)
            }
        } else {
            // A missing error body becomes an empty string. Gson returns null for an empty string,
            // so errorBody ends up null and the default message is used.
            val errorResponse = response.errorBody()?.string() ?: ""
            if (errorMode == 1) {
                // In errorMode 1 the saved item for memberId is removed before any message is
                // shown.
                SavedItemStore.remove(activity, memberId)
            }
            var errorMsg = activity.activityContext.getString(R.string.error_303)
            // Malformed JSON is caught and turned into null, so a parse failure still reaches the
            // generic dialog.
            val errorBody: ErrorBody? = try {
                Gson().fromJson(errorResponse, ResultTypeToken().getType())
            } catch (e: Exception) {
                null
            }
            Logger2.d("errorBodyData.message :: ${errorBody?.message}")
            val loginErrorCode = errorBody?.getCode()
            Logger2.d("loginErrorCode :: $loginErrorCode")
            val errorMessage = errorBody?.message
            val okLabel: String
            val cancelLabel: String?
            val logoutOnClickListener: DialogInterface.OnClickListener?
            val findPasswordOnClickListener: DialogInterface.OnClickListener?
            try {
                // A message from the server replaces the default error_303 text.
                if (errorMessage != null) errorMsg = errorMessage
                // Only AUMB307 and AUMB316 get their own handling, and both return early. Any
                // other code, including null, falls through to the generic OK dialog.
                val displayMessage = when (loginErrorCode) {
                    "AUMB307" -> {
                        ToastMaker.makeText(activity.activityContext, activity.activityContext.getString(R.string.logout_str)).show()
                        activity.requestLogoutMsa({ ModelValueSupplier(activity, 0)() }, false, false)
                        return
                    }
                    "AUMB316" -> {
                        val overMsgFormat = activity.getString(R.string.login_error_over_fail)
                        val loginError = errorBody?.parseLoginErrorBody()
                        // The parsed error's id is the format argument; an empty string is used
                        // when the id or the parsed error is missing.
                        val overMessage = String.format(overMsgFormat, loginError?.id ?: "")
                        val context = activity.activityContext
                        okLabel = activity.activityContext.getString(R.string.btn_ok)
                        cancelLabel = activity.activityContext.getString(R.string.btn_cancel)
                        findPasswordOnClickListener = FindPasswordDialogListener(activity, errorMode)
                        logoutOnClickListener = SplashSignupDialogListener(activity)
                        // Non-cancelable dialog without a title: OK opens the password flow, cancel the signup flow
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(null)
                        builder.setCancelable(false)
                        builder.setMessage(overMessage)
                        builder.setPositiveButton(okLabel, findPasswordOnClickListener)
                        builder.setNegativeButton(cancelLabel, logoutOnClickListener)
                        builder.show()
                        return
                    }
                    else -> errorMsg
                }
                AlertDialogFactory(activity.activityContext).createWithOk(displayMessage, SplashLoginDialogListener(activity))
            } catch (e: Throwable) {
                // Any throwable from the branches above is only printed and is not rethrown.
                e.printStackTrace()
            }
        }
    }
}
