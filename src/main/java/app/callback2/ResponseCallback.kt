package app.callback2

import app.translate.TranslateJavaScriptInterface

/**
 * The translation of one page string, handed back by the translator: the page's nodes holding the
 * original text get the translated text, and window.__textTranslated receives it, as the page does
 * when there is no translator. kind 1 is the page translation interface's answer.
 */
class ResponseCallback(
    private val kind: Int,
    private val original: String,
    private val target: Any
) : (String) -> Unit {

    override fun invoke(translated: String) {
        val bridge = target as TranslateJavaScriptInterface
        val from = TranslateJavaScriptInterface.escapeJs(original)
        val to = TranslateJavaScriptInterface.escapeJs(translated)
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
        bridge.webView.post {
            bridge.webView.evaluateJavascript(script, null)
        }
    }
}
