/*
 * Tracks a user's way through an external application form shown in this WebView.
 * setupExternalApply picks the handler for the start URL, and handleUrlChange then reports each
 * new URL's step name and description through onStepChange. It also hands the new and the previous
 * URL to that handler's startApply. URL changes arrive from the WebViewClient and from the
 * JavaScript bridge. cleanup drops the bridge, the callbacks and the handler, after which URL
 * changes do nothing.
 */
package app.peldafen

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.apply.ApplyResolution
import app.cfc.contract.CfcContractHomepage
import app.cfc.contract.CfsPartTimeHandler
import app.cfc.contract.GoogleFormHandler
import app.cfc.contract.MsOfficeFormHandler
import app.cfc.contract.UnsupportedHandler
import app.site.spi.ExternalApplyHandler
import app.util.Logger2

class PeldaFenWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    var detector: ExternalApplyHandler? = null

    private var currentUrl: String = ""
    private var startNotified = false

    var onApplicationComplete: ((String) -> Unit)? = null
    var onStepChange: ((String) -> Unit)? = null

    inner class ExternalApplyJSBridge {
        @JavascriptInterface
        fun onApplicationComplete(message: String) {
            // Methods marked with JavascriptInterface are called on a background thread, so the
            // callback and the logging are posted to the view's thread.
            this@PeldaFenWebView.post {
                this@PeldaFenWebView.onApplicationComplete?.invoke(message)
                Logger2.printDebug("✅ 지원 완료 알림 수신: $message")
            }
        }

        @JavascriptInterface
        fun onUrlChanged(type: String, url: String, title: String) {
            this@PeldaFenWebView.post {
                Logger2.printDebug("🔄 JavaScript에서 URL 변경 알림: $url (타입: $type)")
                handleUrlChange(url)
            }
        }
    }

    fun handleUrlChange(url: String) {
        // The client and the bridge can report the same URL more than once, for example a history
        // update followed by onPageFinished. Only the first report does anything.
        if (url != currentUrl) {
            Logger2.debug("📝 URL 변경: ", url)

            // 단계 정보 추출하여 콜백에 전달
            detector?.let { service ->
                val info = service.resolveApplyInfo(url)
                if (info != null) {
                    val stepInfo = "${info.stepName} - ${info.stepDesc}"
                    Logger2.debug("📍 현재 단계: ", stepInfo)
                    onStepChange?.invoke(stepInfo)

                    // LANDING 페이지 벗어나면 시작으로 판단
                    if (!startNotified && info.pageType != ApplyResolution.PageType.LANDING) {
                        startNotified = true
                        Logger2.printDebug("🚀 지원 시작 감지")
                    }
                }

                // 지원 서비스에서 지원 완료 감지 로직 시작
                service.startApply(url, currentUrl, ResultCallback(this), this)

                // currentUrl is updated only after startApply, so startApply gets the previous URL
                // as its second argument. While detector is null, currentUrl stays as it was.
                currentUrl = url
            }
        }
    }

    fun cleanup() {
        try {
            removeJavascriptInterface("ExternalApplyJSBridge")
            onApplicationComplete = null
            onStepChange = null
            // With detector null, handleUrlChange skips all step and apply logic.
            detector = null
            Logger2.printDebug("🧹 PeldaFenWebView 정리 완료")
        } catch (e: Exception) {
            Logger2.error("PeldaFenWebView", "정리 중 오류: ${e.message}")
        }
    }

    fun setupExternalApply(url: String) {
        // 지원 URL이 어떤 타입인지 확인
        val detectors: List<ExternalApplyHandler> = listOf(
            CfcContractHomepage,
            CfsPartTimeHandler,
            GoogleFormHandler,
            MsOfficeFormHandler
        )

        // A URL that none of the listed handlers accepts gets UnsupportedHandler, so detector is
        // never null after this call. When several handlers accept a URL, the first in the list
        // wins.
        detector = detectors.find { it.canHandle(url) } ?: UnsupportedHandler

        if (detector !is UnsupportedHandler) {
            Logger2.printDebug("🎯 ${detector?.getTypeName()} detector 설정됨")
        } else {
            Logger2.printDebug("⚠️ 지원되지 않는 URL - 감지 로직 비활성화")
        }
    }

}
