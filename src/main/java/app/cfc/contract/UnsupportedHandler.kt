/*
 * Serves as a no-op fallback handler: it claims no URL, resolves no apply info, injects no script
 * and answers every apply check as not completed.
 */
package app.cfc.contract

import android.webkit.WebView
import app.site.spi.ExternalApplyHandler
import app.apply.ApplyResolution
import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback

/**
 * ❌ 지원 불가능한 플랫폼 처리 핸들러
 */
object UnsupportedHandler : ExternalApplyHandler {
    
    override fun canHandle(url: String): Boolean {
        return false
    }
    
    override fun getTypeName(): String = "unsupported"
    
    override fun resolveApplyInfo(urlString: String): ApplyResolution? {
        return null
    }
    
    override fun attachWebView(webView: WebView) {
        // 지원 불가능한 플랫폼은 별도 스크립트 필요 없음
    }
    
    override fun startApply(
        currentURL: String,
        previousURL: String,
        callback: ResultCallback,
        webView: PeldaFenWebView
    ) {
        // Answers synchronously with a null message, so a caller waiting on the callback is not
        // left hanging.
        callback.invoke(false, null)
    }
}
