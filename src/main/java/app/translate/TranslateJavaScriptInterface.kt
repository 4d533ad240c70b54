/*
 * Bridge object exposed to page JavaScript that receives page text and hands it to the shared
 * translator with a ResponseCallback built from the original text and this bridge. The first call
 * marks a translation as running, and the completeTranslation extension clears that mark later.
 * When no translator exists, the original text is echoed back so the page's completion hook still
 * runs.
 */
package app.translate

import android.webkit.JavascriptInterface
import app.callback2.ResponseCallback
import app.util.Logger2
import com.tellania.app.web.ABWebView
import kotlinx.coroutines.Job

class TranslateJavaScriptInterface(val webView: ABWebView) {

    companion object {
        // JavaScript 문자열 이스케이프 처리 헬퍼 함수
        fun escapeJs(text: String): String {
            // Backslashes are escaped first so the backslashes added by the later replacements are
            // not doubled; for example, a'b becomes a\'b.
            return text
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")
        }
    }

    // 번역 상태 추적 변수
    var isTranslating = false
    
    // 완료 작업을 추적하기 위한 변수
    var completionJob: Job? = null

    /**
     * WebView calls JavascriptInterface methods on a background thread, not the UI thread, so any
     * work on the view must be posted.
     */
    @JavascriptInterface
    fun translateText(text: String) {
        Logger2.printDebug("translateText called with text: [$text]")
        
        // This only logs; such text still continues to translation.
        if (text.contains("placeholder", ignoreCase=true) || text.contains("비밀번호", ignoreCase=true)) {
            Logger2.printDebug("Detected potential placeholder/password text: [$text]")
        }
        
        // 번역 시작 상태 설정
        if (!isTranslating) {
            // Stays true until completeTranslation clears it, and is set even when the text below
            // turns out empty and is skipped.
            isTranslating = true
            Logger2.printDebug("Translation started for the page")
        }
        
        val textStripped = text.trim()
        // Whitespace-only text is skipped, but the untrimmed text is what gets escaped and
        // translated.
        if (textStripped.isEmpty()) {
            Logger2.printDebug("Skipping empty text")
            return
        }
        
        // 번역기가 초기화되었는지 확인하고, 아니라면 진행하지 않고 원본 텍스트로 즉시 콜백 실행
        val translator = WebViewTranslator?.translator
        if (translator == null) {
            Logger2.printError("Translator is null, translation cannot proceed")
            // 번역기가 없는 경우 원본 텍스트 그대로 사용하여 콜백 호출
            val escapedText = escapeJs(text)
            // Sets each element whose single child's text equals the original back to that same
            // text, then calls window.__textTranslated if the page defined it.
            val script = """
                (function() {
                    const nodes = document.querySelectorAll('*');
                    nodes.forEach(node => {
                        if (node.childNodes.length === 1 && node.firstChild.textContent === "$escapedText") {
                            node.firstChild.textContent = "$escapedText";
                        }
                    });
                    if (typeof window.__textTranslated === 'function') {
                        window.__textTranslated("$escapedText");
                    }
                })();
            """.trimIndent()
            // evaluateJavascript must run on the UI thread, so it is posted from the bridge
            // thread.
            webView.post {
                webView.evaluateJavascript(script, null)
            }
            return
        }
        
        // 번역기가 있는 경우 번역 진행
        WebViewTranslator.translateWithDictionary(translator, text, ResponseCallback(1, text, this))
    }

}
