/*
 * Receives the answer from evaluateJavascript; every path, parse errors included, ends in exactly
 * one callback call.
 */
package app.cfc.contract

import android.webkit.ValueCallback
import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback
import app.util.Logger2
import org.json.JSONObject

/**
 * Reads the CFC page's completion check (a JSON string of isCompleted and message) and reports it
 * through the callback: (true, message) when the completion modal shows, else (false, null).
 */
class CompletionProbe(
    private val attempt: Int,
    private val currentURL: String,
    private val previousURL: String,
    private val callback: ResultCallback,
    private val webView: PeldaFenWebView
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        try {
            // evaluateJavascript yields the text "null" when the script returns null or undefined,
            // so both count as not completed.
            if (value.isNullOrBlank() || value == "null") {
                callback.invoke(false, null)
                return
            }
            // JSON.stringify's answer arrives as a quoted JSON string.
            val json = if (value.startsWith("\"") && value.endsWith("\"")) {
                // Wrapping the quoted answer as {"v": ...} lets JSONObject undo the escaping: the
                // answer "{\"isCompleted\":true}" comes out of getString as {"isCompleted":true},
                // which is then parsed.
                JSONObject(JSONObject("{\"v\":$value}").getString("v"))
            } else {
                JSONObject(value)
            }
            // A missing isCompleted counts as false.
            if (json.optBoolean("isCompleted", false)) {
                // An empty message becomes null.
                val message = json.optString("message", "").takeIf { it.isNotEmpty() }
                // attempt counts from zero, so attempt 0 logs as 1/10.
                Logger2.printDebug("✅ CFC 계약직 지원 완료 (${attempt + 1}/10): $previousURL → $currentURL")
                callback.invoke(true, message)
            } else {
                callback.invoke(false, null)
            }
        } catch (e: Exception) {
            Logger2.printError("❌ CFC 계약직 완료 체크 결과 오류: ${e.message}")
            callback.invoke(false, null)
        }
    }
}
