/*
 * Runs one of three bodies chosen by kind. Kind 0 handles an outside login response: it re-enables
 * login first. On an HTTP failure it parses the error body with Gson, shows its message or
 * error_304, and finishes with RESULT_CANCELED. On success it URL-encodes the login key into a
 * partner-app URI, opens it with a VIEW intent and finishes. Kind 1 shows or hides the condition
 * count, and the default shows a message dialog on settings.
 */
package app.ui.callbacks2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.audience.ConditionCount
import app.code.viewmodel.SearchConditionViewModel
import app.search2.AlertDialogFactory
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.setting.ActSetting
import com.google.gson.Gson
import app.util.ToastMaker
import app.login.OutsideLoginData
import api.model.ErrorBody
import retrofit2.Response
import java.net.URLEncoder

/**
 * Callbacks chosen by [kind]: the outside login response (0), the condition count
 * result (1) and a translated settings message (other values).
 */
class LoginResponseCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = p0 as Response<*>
                val login = target as ActLogin
                login.loginViewModel.setLoginEnabled(true)
                if (!response.isSuccessful) {
                    // errorBody() may be null. A null or malformed body leaves errorBodyData null,
                    // either because Gson returns null or through the catch.
                    val errorBodyString = response.errorBody()?.string()
                    val errorBodyData = try {
                        Gson().fromJson<Any>(errorBodyString, ErrorBodyTypeTokenAlt().getType()) as ErrorBody?
                    } catch (e: Exception) {
                        null
                    }
                    Logger2.debug("errorBodyData.message :: ${errorBodyData?.message}")
                    val message = errorBodyData?.message ?: ""
                    val context = login.activityContext
                    // An empty message, including the no-body case, falls back to the error_304
                    // string.
                    ToastMaker.makeText(context, if (message.length > 0) message else login.getString(R.string.error_304)).show()
                    login.activityContext.setResult(Activity.RESULT_CANCELED)
                    login.activityContext.finish()
                    Unit
                } else {
                    // Any failure while building or starting the intent is only reported, and the
                    // activity finishes either way.
                    try {
                        val outsideLoginData = response.body() as OutsideLoginData?
                        val token = outsideLoginData?.mLoginKey
                        val encodedToken = try {
                            // A null key stays null and becomes an empty loginkey value. An
                            // encoding failure is reported and also yields an empty value.
                            token?.let { URLEncoder.encode(it, "UTF-8") }
                        } catch (e: Exception) {
                            Logger2.reportError(e)
                            ""
                        }
                        // hands the login key over to the partner app
                        val urlScheme = "partnerapp://com.example.partnerapp?type=partnerlogin&loginkey=%s".format(encodedToken ?: "")
                        // Only the part before loginkey= is logged, so the key itself stays out of
                        // the log.
                        Logger2.debug("partnerAppUrlScheme :: " + urlScheme.substringBefore("loginkey="))
                        val intent = Intent("android.intent.action.VIEW")
                        intent.addCategory("android.intent.category.DEFAULT")
                        intent.addCategory("android.intent.category.BROWSABLE")
                        intent.flags = 872415232
                        intent.data = Uri.parse(urlScheme)
                        login.startActivity(intent)
                    } catch (e: Throwable) {
                        Logger2.reportError(e)
                    }
                    login.activityContext.finish()
                    Unit
                }
            }
            1 -> {
                val counts = p0 as ConditionCount
                val viewModel = target as SearchConditionViewModel
                if (counts.resultCode == 1) {
                    // A resultCode of 1 shows the count and stores it. Any other code hides the
                    // count and leaves the stored value unchanged.
                    viewModel.isCountVisible.value = true
                    viewModel.countLiveData.value = counts.getCount()
                } else {
                    viewModel.isCountVisible.value = false
                }
                Unit
            }
            else -> {
                val it = p0 as String
                val setting = target as ActSetting
                AlertDialogFactory(setting.activityContext).createMessage(it)
                Unit
            }
        }
    }
}
