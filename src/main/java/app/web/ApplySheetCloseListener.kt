/*
 * Turns a sheet's fragment result into a JavaScript call on the web view, passing a three-state
 * completion flag.
 */
package app.web

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.util.Logger2
import com.tellania.app.web.ABWebView

/**
 * 지원 Sheet 닫기 콜백
 */
class ApplySheetCloseListener(
    private val webView: ABWebView,
    private val callbackName: String
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A true completed_is_null marks the result as absent, so isCompleted becomes null instead
        // of defaulting to false. For example, with callbackName onClose the script is
        // onClose({isCompleted: null}).
        val hasResult = !result.getBoolean("completed_is_null", false)
        val isCompleted: Boolean? = if (hasResult) result.getBoolean("completed") else null

        // JS 콜백 함수 이름이 존재하면 실행
        if (callbackName.isNotEmpty()) {
            val script = String.format("%s({isCompleted: %s})", callbackName,
                when (isCompleted) { true -> "true"; false -> "false"; else -> "null" })
            webView.runJavascript(script)
            Logger2.printDebug("showExternalApplySheet: 닫기 콜백 실행 - isCompleted: $isCompleted, script: $script")
        }
    }
}
