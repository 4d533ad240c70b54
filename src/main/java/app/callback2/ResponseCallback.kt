/*
 * One callback class does two unrelated jobs, chosen by kind, and reads its two untyped
 * constructor values differently for each: for kind 0, original is the JoinViewModel and target
 * the result lambda; otherwise original is the untranslated text and target the
 * TranslateJavaScriptInterface.
 */
package app.callback2

import api.model.ErrorBody
import api.model.ErrorBodyTypeToken
import app.api.ResponseVerificationsPhoneConfirm
import app.translate.TranslateJavaScriptInterface
import com.google.gson.Gson
import retrofit2.Response

/**
 * The translation of one page string, handed back by the translator: the page's nodes holding the
 * original text get the translated text, and window.__textTranslated receives it, as the page does
 * when there is no translator. kind 1 is the page translation interface's answer.
 * kind 0 is the answer to the join's phone code check (PhoneVerificationRequestFunction): the
 * confirmed verification id is kept in the join view model (the sign-up sends it) and the caller
 * gets true; a refusal gets false with the server's message.
 */
class ResponseCallback(
    private val kind: Int,
    private val original: Any,
    private val target: Any
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 0) {
            val onResult = target as (Boolean, String?) -> Unit
            val response = value as Response<ResponseVerificationsPhoneConfirm>
            val id = response.body()?.id
            // A 2xx reply without an id also counts as a refusal.
            if (response.isSuccessful && id != null) {
                (original as JoinViewModel).verificationState.value = id
                onResult(true, null)
            } else {
                val errorBody: ErrorBody? = try {
                    // Parse failures are swallowed, so the caller gets false with a null message.
                    response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorBodyTypeToken().type) }
                } catch (e: Exception) {
                    null
                }
                onResult(false, errorBody?.getMessageText())
            }
            return
        }
        val translated = value as String
        val bridge = target as TranslateJavaScriptInterface
        val from = TranslateJavaScriptInterface.escapeJs(original as String)
        val to = TranslateJavaScriptInterface.escapeJs(translated)
        // Only elements whose single child holds exactly the original text change: in <p>Hi</p>
        // the text is replaced, while <p>Hi <b>x</b></p> has two children and stays as it is.
        // Every match is replaced, not just the first.
        val script = """
            (function() {
                const nodes = document.querySelectorAll('*');
                nodes.forEach(node => {
                    if (node.childNodes.length === 1 && node.firstChild.textContent === "$from") {
                        node.firstChild.textContent = "$to";
                    }
                });
                if (typeof window.__textTranslated === 'function') {
                    window.__textTranslated("$to");
                }
            })();
        """.trimIndent()
        // evaluateJavascript must run on the WebView's thread; post queues it there from whatever
        // thread delivers the translation.
        bridge.webView.post {
            bridge.webView.evaluateJavascript(script, null)
        }
    }
}
