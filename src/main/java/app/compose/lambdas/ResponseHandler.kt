/*
 * Handles one callback picked by kind, casting target to the owner that branch needs. The branches
 * store layout coordinates into a state, apply a successful captcha response to ActLogin, or
 * record a MainToApp message on ActMain. The remaining branches show an error toast from
 * ActInterestCorpMap or PeopleMapFragment. A target or argument of an unexpected type makes the
 * cast throw.
 */
package app.compose.lambdas

import android.content.Context
import androidx.fragment.app.Fragment
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.ActInterestCorpMap
import com.tellania.app.R
import app.login.CaptchaData
import app.translate.WebViewTranslator
import app.ui.callbacks2.MultiActionFunction
import app.navigation.events.MainToApp
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState
import app.interest.PeopleMapFragment
import app.util.Logger2
import app.ui.capture.ToastUtil
import app.util.ToastMaker
import retrofit2.Response

class ResponseHandler(val target: Any?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            // A null argument is stored as null. PopupContent's remembered callback is built with
            // kind 0, so positioned coordinates arrive here.
            0 -> (target as MutableState<LayoutCoordinates?>).value = arg as LayoutCoordinates?
            1 -> {
                val login = target as ActLogin
                val response = arg as Response<*>
                // An unsuccessful response changes nothing: no field is written and titleText4
                // keeps its value.
                if (response.isSuccessful) {
                    // The body is read once per field. Each field is written only when both the
                    // body and that field are non-null, so a missing value leaves the previous
                    // text in place.
                    val captcha = response.body() as CaptchaData?
                    if (captcha != null) {
                        val image = captcha.accessPath
                        if (image != null) {
                            login.loginViewModel.loginNameText.value = image
                        }
                    }
                    val captchaKey = response.body() as CaptchaData?
                    if (captchaKey != null) {
                        val key = captchaKey.captchaKey
                        if (key != null) {
                            login.loginViewModel.loginIdEntry.value = key
                        }
                    }
                    // captchaPassed limits the translated message to the first successful response on
                    // this ActLogin instance.
                    if (!login.captchaPassed) {
                        login.captchaPassed = true
                        val message = login.getString(R.string.login_str14)
                        WebViewTranslator.translateOrCallback(message, MultiActionFunction(login, 0))
                    }
                    // titleText4 is cleared on every successful response, even one whose body is
                    // null.
                    login.loginViewModel.titleText4.value = ""
                }
            }
            2 -> {
                val main = target as ActMain
                val message = arg as MainToApp
                Logger2.printDebug("MainToApp :: " + message.uri)
                // Marks a pending resume and keeps the message in pendingDeepLink.
                main.hasPendingResume = true
                main.pendingDeepLink = message
            }
            3 -> {
                // The error_503 string is read from the activity's resources and shown as a new
                // toast each time this branch runs.
                val context: Context = target as ActInterestCorpMap
                val text = context.getString(R.string.error_503)
                ToastMaker.make(context, text).show()
            }
            else -> {
                val fragment: Fragment = target as PeopleMapFragment
                val activity = fragment.activity
                // A fragment with no activity shows nothing, because the toast needs the activity.
                if (activity != null) {
                    val text = fragment.getString(R.string.my_store_error)
                    ToastUtil.show(text, "text", activity, text)
                }
            }
        }
    }
}
