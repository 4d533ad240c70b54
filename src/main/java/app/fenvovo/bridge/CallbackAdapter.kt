/*
 * Runs one of two callbacks chosen by kind. Kind 0 answers a Flutter channel result with a success
 * map. Any other kind passes the throwable's message to the popup's showMessageAndFinish, using
 * the error_502 string when that message is null.
 */
package app.fenvovo.bridge

import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup

class CallbackAdapter(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        when (kind) {
            0 -> (target as MethodResult).success(
                mapOf(
                    "success" to true,
                    "message" to "Ad loaded successfully"
                )
            )
            else -> (target as ActCodeSearchPopup).showMessageAndFinish(
                (message as Throwable).message
                    ?: target.getActivityContext().getString(R.string.error_502)
            )
        }
    }
}
