/*
 * Holds two captured values and dispatches a one-argument callback by kind. Kind 0 forwards both
 * values plus an Int to a static header helper. Kind 1 translates a fixed message on the login
 * execution screen and hands the outcome to a compose action. Any other kind completes a
 * JavaScript confirm dialog from a bridge result.
 */
package app.dispatch

import app.ui.callbacks2.ComposeMessageAction
import android.webkit.JsResult
import com.tellania.app.ui.login.ActLoginExecution
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.basic.ITnkHeaderImpl
import pigeon.ErrorReporter
import pigeon.PigeonConstants
import pigeon.PigeonResult
import app.translate.WebViewTranslator

class DispatchPairFunction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val filter = target as ITnkHeaderImpl
                val state = extra as TnkRwdFilter
                return ITnkHeaderImpl.a(filter, state, arg as Int)
            }
            1 -> {
                val activity = target as ActLoginExecution
                val resultCode = extra as String
                val translatedTitle = arg as String
                val failureMessage = "확인 후 다시 입력해 주세요."
                // The fixed literal is the source text given to the translator;
                // ComposeMessageAction is built with the activity, resultCode and the translated
                // title.
                WebViewTranslator.translateOrCallback(failureMessage, ComposeMessageAction(activity, resultCode, translatedTitle))
                return Unit
            }
            else -> {
                val version = target as PigeonConstants.PigeonVersion
                val result = extra as JsResult
                val resultValue = arg as PigeonResult<*>
                if (resultValue.failed) {
                    val reporter = version.api.errorReporter as ErrorReporter
                    // error!! throws NullPointerException if a failed result carries no error.
                    ErrorReporter.report(resultValue.error!!)
                    return null
                } else {
                    // The value is compared with Boolean true, so null or any non-Boolean value
                    // cancels the dialog.
                    if (resultValue.value == true) {
                        result.confirm()
                    } else {
                        result.cancel()
                    }
                    // Both paths return null, not Unit.
                    return null
                }
            }
        }
    }
}
