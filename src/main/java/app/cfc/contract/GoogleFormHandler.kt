/*
 * Tracks a Google Forms application purely from URLs: 'viewform' marks the form being filled in
 * and 'formResponse' the page shown after submission. resolveApplyInfo labels pages, attachWebView
 * injects listeners that report page unload and form submit through window.ExternalApplyJSBridge,
 * and startApply decides completion from the previous and current URLs without reading the page.
 * The submit listeners bind only to forms present when the script runs, and a window flag keeps
 * them from being added twice.
 */
package app.cfc.contract

import android.webkit.WebView
import app.apply.ApplyResolution
import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback
import app.site.spi.ExternalApplyHandler
import app.web.callback.ScriptLoadCallback
import app.util.Logger2

/**
 * 구글폼 지원 처리 핸들러
 */
object GoogleFormHandler : ExternalApplyHandler {
    
    override fun getTypeName(): String = "google_form"
    
    /**
     * Matched as plain substrings, so the '/forms' path segment is part of the first pattern and
     * 'docs.google.com' alone does not qualify.
     */
    private val formHosts = listOf(
        "docs.google.com/forms",
        "forms.google.com"
    )
    
    override fun canHandle(url: String): Boolean {
        return formHosts.any { url.contains(it) }
    }
    
    /**
     * 1단계: URL 기반으로 즉시 판단
     */
    override fun resolveApplyInfo(urlString: String): ApplyResolution? {
        // 'viewform' is tested first, so a URL containing both words is classified as STEP1.
        return when {
            // 구글폼 작성 시작 페이지
            urlString.contains("viewform") -> {
                ApplyResolution(
                    pageType = ApplyResolution.PageType.STEP1,
                    stepName = "구글폼 작성",
                    stepDesc = "구글폼 입력 화면"
                )
            }
            
            // 구글폼 제출 완료 페이지  
            urlString.contains("formResponse") -> {
                ApplyResolution(
                    pageType = ApplyResolution.PageType.LANDING,
                    stepName = "제출 완료",
                    stepDesc = "구글폼 제출 완료 화면"
                )
            }
            
            else -> null
        }
    }
    
    /**
     * 2단계: WebView 첨부 시 구글폼 네비게이션 감지 설정
     */
    override fun attachWebView(webView: WebView) {
        // 폼 제출 및 페이지 이탈 이벤트를 통한 구글폼 상태 추적
        webView.evaluateJavascript(
            """
            (function() {
                // 이미 설정되어 있으면 스킵
                if (window._googleFormListenerSetup) return;
                window._googleFormListenerSetup = true;
                
                // 페이지 언로드 이벤트 감지 (폼 제출 시)
                window.addEventListener('beforeunload', function(event) {
                    window.ExternalApplyJSBridge.onUrlChanged(
                        'googleform_beforeunload',
                        window.location.href,
                        document.title
                    );
                });
                
                // 폼 제출 이벤트 감지 - 제출 버튼 클릭 시점 추적
                var forms = document.querySelectorAll('form');
                forms.forEach(function(form) {
                    form.addEventListener('submit', function(event) {
                        window.ExternalApplyJSBridge.onUrlChanged(
                            'googleform_submit',
                            window.location.href,
                            document.title
                        );
                    });
                });
                
                console.log('✅ 구글폼 네비게이션 리스너 설정 완료');
            })();
            """.trimIndent(),
            ScriptLoadCallback()
        )
    }
    
    /**
     * 3단계: URL 전환으로 제출 완료 확인
     */
    override fun startApply(
        currentURL: String,
        previousURL: String, 
        callback: ResultCallback,
        webView: PeldaFenWebView
    ) {
        // viewform → formResponse 전환이면 제출 완료
        if (previousURL.contains("viewform") && currentURL.contains("formResponse")) {
            Logger2.printDebug("✅ 구글폼: 폼 제출 완료 감지 - URL 변화 확인")
            Logger2.printDebug("📝 이전 URL: $previousURL")
            Logger2.printDebug("📝 현재 URL: $currentURL")
            callback.invoke(true, "구글폼 지원이 완료되었습니다")
            return
        }
        // 이미 제출 완료 페이지에 있는 경우
        if (currentURL.contains("formResponse")) {
            // Any URL with 'formResponse' completes here too, so the transition check above
            // changes only which log lines appear, not the result; reloading the response page
            // therefore reports completion again.
            Logger2.printDebug("✅ 구글폼: 이미 완료 페이지에 있음")
            callback.invoke(true, "구글폼 지원이 완료되었습니다")
            return
        }
        // Every other URL, 'viewform' included, reports not completed with no message.
        callback.invoke(false, null)
    }
}
