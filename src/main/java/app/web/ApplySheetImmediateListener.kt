package app.web

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.util.Logger2
import com.tellania.app.web.ABWebView

/**
 * 지원 Sheet 즉시 응답 콜백
 */
class ApplySheetImmediateListener(
    private val webView: ABWebView,
    private val callbackName: String
) : FragmentResultListener {
    /**
     * The bundle is ignored; this only signals completion. Callback "done" runs "done()"; an empty
     * name runs nothing.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // JS 콜백 함수 이름이 존재하면 즉시 실행
        if (callbackName.isNotEmpty()) {
            val script = "$callbackName()"
            webView.runJavascript(script)
            Logger2.printDebug("showExternalApplySheet: 지원 완료 콜백 즉시 실행 - $script")
        }
    }
}
