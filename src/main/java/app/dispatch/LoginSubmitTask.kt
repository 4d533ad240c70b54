/*
 * Zero-argument function whose target picks one of five actions. Branch 1 checks the login form of
 * the activity in kind and then starts the login. Login type 2 needs a selected franchise and a
 * franchise code. Other types need an ID and a non-empty password. Both need captcha text whenever
 * isSaveIdVisible is true. Each failed check shows a translated error through a callback on the
 * activity and returns, so only the first failure in check order is reported. The other branches
 * hand kind to static helpers or read a list from a state holder.
 */
package app.dispatch

import android.net.Uri
import app.navigation2.Navigator
import app.translate.WebViewTranslator
import app.ui.callbacks2.BaseLambdaDispatcher
import app.ui.callbacks2.FragmentEventDispatcher
import app.ui.callbacks2.MessageCallback
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import com.braze.support.d_2
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.tnkfactory.ad.basic.AdListDetailViewDialog
import androidx.compose.runtime.MutableState as MutableValueHolder
import java.util.Date

class LoginSubmitTask(private val kind: Any?, private val target: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (target) {
            0 -> {
                val main = kind as AdListDetailViewDialog
                return AdListDetailViewDialog.a(main)
            }
            1 -> {
                val main = kind as ActLogin
                // The count field holds the login type. The !! throws if it is null, and a value
                // that is not a Number fails the cast.
                val loginType = (main.loginViewModel.count.value!! as Number).toInt()

                val loginId: String
                val loginCode: String
                if (loginType == 2) {
                    // The checks run in a fixed order: franchise, code, then captcha. For example,
                    // with both the franchise and the code missing, only the franchise error
                    // appears.
                    if (main.loginViewModel.selectedFranchise.value == null) {
                        val errorMsg = main.activityContext.getString(R.string.flags_fail)
                        WebViewTranslator.translateOrCallback(
                            errorMsg,
                            BaseLambdaDispatcher(main, 0)
                        )
                        return Unit
                    }
                    val frcode = main.loginViewModel.frCode.value
                    if (frcode.isNullOrEmpty()) {
                        val errorMsg = main.activityContext.getString(R.string.frcode_fail)
                        WebViewTranslator.translateOrCallback(
                            errorMsg,
                            BaseLambdaDispatcher(main, 0)
                        )
                        return Unit
                    }
                    val captchaText = main.loginViewModel.titleText4.value
                    // Empty captcha text fails only when isSaveIdVisible is true. When the flag is
                    // false or null, login goes ahead without captcha text.
                    if (captchaText.isNullOrEmpty() && main.loginViewModel.isSaveIdVisible.value == true) {
                        val errorMsg = main.activityContext.getString(R.string.captcha_text_fail)
                        WebViewTranslator.translateOrCallback(
                            errorMsg,
                            FragmentEventDispatcher(main, 0)
                        )
                        return Unit
                    }
                    // For type 2, the franchise's code becomes the login ID and the entered
                    // franchise code becomes the second credential. clearPassword runs before the
                    // request is sent.
                    loginId = main.loginViewModel.selectedFranchise.value?.code ?: ""
                    main.clearPassword()
                    loginCode = main.loginViewModel.frCode.value ?: ""
                } else {
                    val id = main.loginViewModel.loginIdValue.value
                    if (id.isNullOrEmpty()) {
                        val errorMsg = main.activityContext.getString(R.string.id_fail)
                        WebViewTranslator.translateOrCallback(
                            errorMsg,
                            BaseLambdaDispatcher(main, 0)
                        )
                        return Unit
                    }
                    // A null password array counts as length 0 and fails here.
                    if ((main.passwordChars?.size ?: 0) == 0) {
                        val errorMsg = main.activityContext.getString(R.string.pw_fail)
                        WebViewTranslator.translateOrCallback(
                            errorMsg,
                            BaseLambdaDispatcher(main, 0)
                        )
                        return Unit
                    }
                    val captchaText = main.loginViewModel.titleText4.value
                    if (captchaText.isNullOrEmpty() && main.loginViewModel.isSaveIdVisible.value == true) {
                        val errorMsg = main.activityContext.getString(R.string.captcha_text_fail)
                        WebViewTranslator.translateOrCallback(
                            errorMsg,
                            MessageCallback(main, 0)
                        )
                        return Unit
                    }
                    // The !! cannot throw here, because the empty check above already returned on
                    // null.
                    loginId = main.loginViewModel.loginIdValue.value!! as String
                    if (main.passwordChars == null) {
                        main.passwordChars = CharArray(0)
                    }
                    // Logins other than type 2 always send an empty second code.
                    loginCode = ""
                }

                // A null captcha is sent as an empty string, even when the captcha is hidden.
                Navigator.openLoginExecution(
                    main.activityContext,
                    loginType,
                    loginId,
                    main.passwordChars,
                    loginCode,
                    param = main.hasParam,
                    value2 = main.loginViewModel.isKeepLogin.value!! as Boolean,
                    moveData = main.moveLoginInfo,
                    captchaKey = main.loginViewModel.loginIdEntry.value,
                    captchaText = main.loginViewModel.titleText4.value ?: "",
                    isFromOnboarding = main.loginViewModel.isFromOnboarding,
                )
                return Unit
            }
            2 -> {
                return d_2.c(kind as Date)
            }
            3 -> {
                // Returns null when kind or its value is null. A value that is not a List throws.
                return (kind as MutableValueHolder<*>?)?.value as List<*>?
            }
            else -> {
                // Every target above 3 reaches this branch, so kind must be a Uri.
                return BrazeActionParser.g(kind as Uri)
            }
        }
    }
}
