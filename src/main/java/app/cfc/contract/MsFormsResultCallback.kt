/*
 * Receives the string result of a completion-check script run in the WebView, parses its JSON and
 * forwards the outcome to ResultCallback. When the page is not yet complete and pendingState is
 * non-empty, it schedules a FormCompletionCheck on the same WebView 500 ms later instead of
 * invoking the callback on that path.
 */
package app.cfc.contract

import android.webkit.ValueCallback
import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback
import app.util.Logger2
import org.json.JSONObject

/**
 * MS Forms 완료 체크 결과 콜백
 */
class MsFormsResultCallback(
    private val pendingState: String,
    private val url: String,
    private val callback: ResultCallback,
    private val webView: PeldaFenWebView
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        try {
            // WebView hands over the text 'null' when the script returns null or undefined, so
            // both that text and a missing or blank value count as not completed.
            if (value.isNullOrBlank() || value == "null") {
                Logger2.printWarn("⚠️ MS Forms JavaScript 결과가 null입니다")
                callback.invoke(false, null)
                return
            }
            
            // 따옴표 제거 및 JSON 파싱
            val cleanResult = if (value.startsWith("\"") && value.endsWith("\"")) {
                // A JSON-string result arrives quoted with its inner quotes escaped. Example:
                // "{\"isCompleted\":true}" becomes {"isCompleted":true}. All JSON string
                // escapes are decoded.
                org.json.JSONTokener(value).nextValue().toString()
            } else {
                value
            }
            
            val jsonObj = org.json.JSONObject(cleanResult)
            // A missing or non-boolean isCompleted reads as false, and an empty message becomes
            // null so the callback never receives an empty string.
            val isCompleted = jsonObj.optBoolean("isCompleted", false)
            val message = jsonObj.optString("message", "").takeIf { it.isNotEmpty() }
            
            if (isCompleted) {
                Logger2.printDebug("✅ MS Forms 지원 완료 확인!")
                Logger2.printDebug("📝 메시지: $message")
                callback.invoke(true, message)
            } else {
                // Only the emptiness of pendingState matters here; its text is never read.
                if (pendingState.isNotEmpty()) {
                    // 대기 중인 상태가 있으면 500ms 후 다시 체크
                    Logger2.printDebug("🔄 MS Forms DOM 변경 감지 - 500ms 후 재체크")
                    // The follow-up check gets the same WebView, URL and callback; this path logs
                    // and returns without invoking callback itself.
                    webView.postDelayed(
                        FormCompletionCheck(
                            webView = webView,
                            currentUrl = url,
                            callback = callback),
                        500
                    )
                } else {
                    // 아직 완료되지 않음
                    val debugInfo = jsonObj.optString("debug", "").takeIf { it.isNotEmpty() }
                    Logger2.printDebug("🔍 MS Forms 초기 완료 체크:")
                    Logger2.printDebug("   완료 여부: false")
                    if (debugInfo != null) {
                        Logger2.printDebug("   상태: $debugInfo")
                    }
                    callback.invoke(false, null)
                }
            }
        } catch (e: Exception) {
            // Malformed JSON, or a decoded value that is not a JSON object, lands here and reports
            // not completed.
            Logger2.printError("❌ MS Forms JavaScript 결과 파싱 오류: ${e.message}")
            Logger2.printDebug("   원본 결과: $value")
            callback.invoke(false, null)
        }
    }
}
