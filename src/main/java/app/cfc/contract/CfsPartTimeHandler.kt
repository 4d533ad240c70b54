/*
 * Detects a finished application on pages whose URL contains '/fc_fixed' by looking for a visible
 * success dialog with the phrase '간편지원 완료'. canHandle and resolveApplyInfo only classify URLs.
 * startApply runs a one-off DOM scan and passes its JSON string to CompletionCallback.
 * attachWebView injects scripts that report navigation and success events to the page's
 * window.ExternalApplyJSBridge object as they happen. The scan and the injected observer repeat
 * the same visibility and text tests, so a change to the success markup must be made in both
 * scripts, and window flags let each injected script install itself only once per document.
 */
package app.cfc.contract

import android.webkit.WebView
import app.apply.ApplyResolution
import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback
import app.site.spi.ExternalApplyHandler
import app.web.callback.ScriptLoadCallback

/**
 * CFS 파트타임 지원 홈페이지 지원 핸들러
 */
object CfsPartTimeHandler : ExternalApplyHandler {
    
    /**
     * Fixed identifier for this handler; the injected scripts tag their bridge events with the
     * same 'cfs_parttime_' prefix, for example 'cfs_parttime_pushState'.
     */
    override fun getTypeName(): String = "cfs_parttime_homepage"
    
    /**
     * Both substrings must appear somewhere in the URL, in any order and case-sensitively; a URL
     * with '/fc_fixed' but without the host substring is rejected here even though
     * resolveApplyInfo would accept it.
     */
    override fun canHandle(url: String): Boolean {
        return url.contains("/fc_fixed") && 
               url.contains("job.coupangcorp")
    }
    
    /**
     * Tests only the path substring, not the host, so it assumes canHandle has already selected
     * the URL; a match maps to a LANDING page and anything else to null.
     */
    override fun resolveApplyInfo(urlString: String): ApplyResolution? {
        // Same '/fc_fixed' test as startApply, so a URL classified here is exactly one on which
        // startApply runs the DOM scan.
        return if (urlString.contains("/fc_fixed")) {
            // No STEP page type is produced for this flow, so the application form itself is
            // reported as the landing page; stepName and stepDesc are display labels.
            ApplyResolution(ApplyResolution.PageType.LANDING, stepName = "CFS 파트타임 지원", stepDesc = "CFS 파트타임 지원 페이지")
        } else {
            // null means this handler offers no page information for the URL.
            null
        }
    }
    
    /**
     * Decides completion from the current page only; previousURL plays no part. Only '/fc_fixed'
     * pages are scanned, and the scan result goes to CompletionCallback. Any other URL answers
     * (false, null) at once, so callers hear back synchronously for those pages and later for the
     * form page.
     */
    override fun startApply(
        currentURL: String,
        previousURL: String,
        callback: ResultCallback,
        webView: PeldaFenWebView
    ) {
        // 최종 페이지 검증 (성공 모달)
        if (currentURL.contains("/fc_fixed")) {
            // Four detectors run from most to least specific, and the first hit returns JSON with
            // isCompleted and message. The aria-label check reads the dialog's inline opacity and
            // visibility, while the others test computed display, visibility and opacity. Only the
            // generic dialog pass also accepts '지원 완료'. The all-elements pass also accepts '지원이
            // 완료되었습니다' and reports '지원 완료 감지', but it requires text under 200 characters. A
            // visible body holding 5,000 characters is therefore skipped, while a 30-character
            // label matches. Any exception yields isCompleted false plus the error text.
            val jsCode = """
                (function() {
                    try {
                        // 1. aria-label로 성공 다이얼로그 찾기 (가장 안정적)
                        var successDialog = document.querySelector('dialog[aria-label="successful"]');
                        if (successDialog) {
                            var computedStyle = window.getComputedStyle(successDialog);
                            if (successDialog.style.opacity !== '0' && successDialog.style.visibility !== 'hidden') {
                                var text = successDialog.innerText || successDialog.textContent;
                                if (text.includes('간편지원 완료')) {
                                    return JSON.stringify({
                                        isCompleted: true,
                                        message: '간편지원 완료'
                                    });
                                }
                            }
                        }
                        
                        // 2. SuccessModal 클래스명 패턴으로 찾기 (해시값 무시)
                        var successModals = document.querySelectorAll('[class*="SuccessModal__ModalBody"]');
                        for (var i = 0; i < successModals.length; i++) {
                            var modal = successModals[i];
                            var computedStyle = window.getComputedStyle(modal);
                            
                            // 모달이 실제로 보이는지 확인
                            if (computedStyle.display !== 'none' && computedStyle.visibility !== 'hidden' && computedStyle.opacity !== '0') {
                                var text = modal.innerText || modal.textContent;
                                if (text.includes('간편지원 완료')) {
                                    return JSON.stringify({
                                        isCompleted: true,
                                        message: '간편지원 완료'
                                    });
                                }
                            }
                        }
                        
                        // 3. 모든 dialog 요소에서 성공 메시지 찾기
                        var allDialogs = document.querySelectorAll('dialog');
                        for (var i = 0; i < allDialogs.length; i++) {
                            var dialog = allDialogs[i];
                            var computedStyle = window.getComputedStyle(dialog);
                            
                            if (computedStyle.display !== 'none' && computedStyle.visibility !== 'hidden' && computedStyle.opacity !== '0') {
                                var text = dialog.innerText || dialog.textContent;
                                if (text.includes('간편지원 완료') || text.includes('지원 완료')) {
                                    return JSON.stringify({
                                        isCompleted: true,
                                        message: text.includes('간편지원 완료') ? '간편지원 완료' : '지원 완료'
                                    });
                                }
                            }
                        }
                        
                        // 4. 특정 키워드를 포함한 모든 요소 검색 (최후 수단)
                        var allElements = document.querySelectorAll('*');
                        for (var i = 0; i < allElements.length; i++) {
                            var element = allElements[i];
                            var computedStyle = window.getComputedStyle(element);
                            if (computedStyle.display !== 'none' && computedStyle.visibility !== 'hidden' && computedStyle.opacity !== '0') {
                                var text = element.innerText || element.textContent;
                                if (text && (text.includes('간편지원 완료') || text.includes('지원이 완료되었습니다')) && text.length < 200) {
                                    return JSON.stringify({
                                        isCompleted: true,
                                        message: '지원 완료 감지'
                                    });
                                }
                            }
                        }
                        
                        return JSON.stringify({
                            isCompleted: false,
                            message: ''
                        });
                    } catch (e) {
                        return JSON.stringify({
                            isCompleted: false,
                            message: '',
                            error: e.message
                        });
                    }
                })();
            """.trimIndent()
            
            // The result arrives asynchronously on the main thread. callback is only passed into
            // CompletionCallback here and is not invoked directly on this path.
            webView.evaluateJavascript(jsCode, CompletionCallback(callback))
        } else {
            // 최종 페이지가 아니면 완료 알림 보내지 않음
            callback.invoke(false, null)
        }
    }
    
    /**
     * Runs two scripts, each guarded by its own window flag, so repeat calls on one document
     * install nothing twice; a newly loaded document has no flags and needs another call. The
     * history wrappers call the original method before reporting, so window.location.href already
     * holds the new URL when onUrlChanged fires. The observer compares the URL with lastURL on
     * every mutation batch under body, which catches URL changes that bypass the wrappers. On each
     * batch it reruns the success checks and calls onApplicationComplete with the matched phrase.
     * It needs document.body to exist when injected.
     */
    override fun attachWebView(webView: WebView) {
        // 1. History API 감지 (pushState, replaceState, popstate)
        webView.evaluateJavascript(
            """
            (function() {
                // 이미 설정되어 있으면 스킵
                if (window._cfsPartTimeHistorySetup) return;
                window._cfsPartTimeHistorySetup = true;
                
                // History API 메서드 오버라이드
                const originalPushState = history.pushState;
                const originalReplaceState = history.replaceState;
                
                // pushState 감지
                history.pushState = function() {
                    originalPushState.apply(history, arguments);
                    window.ExternalApplyJSBridge.onUrlChanged(
                        'cfs_parttime_pushState',
                        window.location.href,
                        document.title
                    );
                };
                
                // replaceState 감지
                history.replaceState = function() {
                    originalReplaceState.apply(history, arguments);
                    window.ExternalApplyJSBridge.onUrlChanged(
                        'cfs_parttime_replaceState',
                        window.location.href,
                        document.title
                    );
                };
                
                // popstate 이벤트 감지
                window.addEventListener('popstate', function(event) {
                    window.ExternalApplyJSBridge.onUrlChanged(
                        'cfs_parttime_popstate',
                        window.location.href,
                        document.title
                    );
                });
            })();
            """.trimIndent(),
            ScriptLoadCallback()
        )
        
        // 2. DOM 변경 감지 (MutationObserver)
        webView.evaluateJavascript(
            """
            (function() {
                // 이미 설정되어 있으면 스킵
                if (window._cfsPartTimeObserverSetup) return;
                window._cfsPartTimeObserverSetup = true;
                
                let lastURL = window.location.href;
                
                // MutationObserver로 DOM 변경 감지
                const observer = new MutationObserver(function(mutations) {
                    // DOM이 변경될 때마다 URL 체크
                    if (window.location.href !== lastURL) {
                        lastURL = window.location.href;
                        window.ExternalApplyJSBridge.onUrlChanged(
                            'cfs_parttime_mutationObserver',
                            lastURL,
                            document.title
                        );
                    }
                    
                    // 성공 모달 출현 체크 및 즉시 지원 완료 콜백 호출
                    function checkAndNotifySuccess() {
                        // 1. aria-label 체크
                        var successDialog = document.querySelector('dialog[aria-label="successful"]');
                        if (successDialog) {
                            var computedStyle = window.getComputedStyle(successDialog);
                            var isVisible = computedStyle.display !== 'none' && 
                                          computedStyle.visibility !== 'hidden' && 
                                          computedStyle.opacity !== '0';
                            if (isVisible && successDialog.style.opacity !== '0' && successDialog.style.visibility !== 'hidden') {
                                var text = successDialog.innerText || successDialog.textContent;
                                if (text.includes('간편지원 완료')) {
                                    window.ExternalApplyJSBridge.onApplicationComplete('간편지원 완료');
                                    return true;
                                }
                            }
                        }
                        
                        // 2. SuccessModal 클래스 체크
                        var successModals = document.querySelectorAll('[class*="SuccessModal__ModalBody"]');
                        for (var j = 0; j < successModals.length; j++) {
                            var modal = successModals[j];
                            var computedStyle = window.getComputedStyle(modal);
                            var isVisible = computedStyle.display !== 'none' && 
                                            computedStyle.visibility !== 'hidden' && 
                                            computedStyle.opacity !== '0';
                            if (isVisible) {
                                var text = modal.innerText || modal.textContent;
                                if (text.includes('간편지원 완료')) {
                                    window.ExternalApplyJSBridge.onApplicationComplete('간편지원 완료');
                                    return true;
                                }
                            }
                        }
                        
                        // 3. 모든 dialog 체크
                        var allDialogs = document.querySelectorAll('dialog');
                        for (var j = 0; j < allDialogs.length; j++) {
                            var dialog = allDialogs[j];
                            var computedStyle = window.getComputedStyle(dialog);
                            var isVisible = computedStyle.display !== 'none' && 
                                          computedStyle.visibility !== 'hidden' && 
                                          computedStyle.opacity !== '0';
                            if (isVisible) {
                                var text = dialog.innerText || dialog.textContent;
                                if (text.includes('간편지원 완료') || text.includes('지원 완료')) {
                                    var message = text.includes('간편지원 완료') ? '간편지원 완료' : '지원 완료';
                                    window.ExternalApplyJSBridge.onApplicationComplete(message);
                                    return true;
                                }
                            }
                        }
                        
                        return false;
                    }
                    
                    // 성공 모달 체크 실행
                    checkAndNotifySuccess();
                });
                
                // body 전체를 관찰
                observer.observe(document.body, {
                    childList: true,
                    subtree: true
                });
            })();
            """.trimIndent(),
            ScriptLoadCallback()
        )
    }
}
