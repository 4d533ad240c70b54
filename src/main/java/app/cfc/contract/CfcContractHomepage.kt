/*
 * Decides whether a job-site URL belongs to the contract application flow, labels which step the
 * URL is, watches the page for step changes and a completion modal, and checks for completion when
 * the user leaves the birthday step. canHandle filters URLs. resolveApplyInfo maps a URL to a
 * step. attachWebView injects two scripts that report URL changes and the completion modal through
 * window.ExternalApplyJSBridge.onUrlChanged. startApply gets the current and previous URL. Only on
 * leaving the birthday step does it run a DOM probe, whose result goes to CompletionProbe; in all
 * other cases it reports "not completed" at once.
 */
package app.cfc.contract

import android.webkit.WebView
import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback
import app.apply.ApplyResolution
import app.apply.ApplyResolution.PageType
import app.site.spi.ExternalApplyHandler
import app.util.Logger2

/**
 * 쿠팡 CFC 계약직 - 홈페이지 전용 외부 지원 핸들러
 *
 * ## 지원 플로우
 * 1. 초기 랜딩: fc_new
 * 2. STEP1: 이름/전화번호 입력 (fc_new/mandatory)
 * 3. STEP2: 주소 입력 (fc_new/address)
 * 4. STEP3: 생년월일 입력 (fc_new/birthday)
 * 5. 최종: 간편 지원 완료 모달 (CompleteModal__MainMsg)
 *
 * 홈페이지 자체가 지원 화면이므로 DOM 기반 완료 감지만 수행.
 */
object CfcContractHomepage : ExternalApplyHandler {

    // MARK: - ExternalApplyHandler Properties

    override fun getTypeName(): String = "cfc_contract_homepage"

    /**
     * Both substrings may appear anywhere in the URL, including the query string, and neither
     * order nor position is checked.
     */
    override fun canHandle(url: String): Boolean {
        return url.contains("/fc_new") && url.contains("job.coupangcorp")
    }

    // MARK: - URL 기반 Step/placeholder 해결

    /**
     * URL에서 step 정보 및 placeholder 추출
     */
    override fun resolveApplyInfo(urlString: String): ApplyResolution? {
        // Branch order matters: the three step paths are tested before the bare landing case. The
        // landing branch excludes the words anywhere in the URL, not only in the path. For
        // example, "/fc_new?ref=address" fails all three step checks, and the landing check
        // rejects it because "address" appears, so the result is null.
        return when {
            // STEP1: 필수 정보 (이름/전화번호)
            urlString.contains("/fc_new/mandatory") -> {
                ApplyResolution(
                    pageType = PageType.STEP1,
                    stepName = "1단계: 이름/전화번호",
                    stepDesc = "필수 정보 입력 화면 (이름, 전화번호)"
                )
            }

            // STEP2: 주소
            urlString.contains("/fc_new/address") -> {
                ApplyResolution(
                    pageType = PageType.STEP2,
                    stepName = "2단계: 주소",
                    stepDesc = "지원자 주소 입력 단계"
                )
            }

            // STEP3: 생년월일 (마지막 단계 - 완료 감지 대상)
            urlString.contains("/fc_new/birthday") -> {
                ApplyResolution(
                    pageType = PageType.STEP3,
                    stepName = "3단계: 생년월일",
                    stepDesc = "지원자의 생년월일 입력 단계 (마지막)"
                )
            }

            // 초기 랜딩 (fc_new 단독 - STEP1 이전)
            urlString.contains("/fc_new") &&
                    !urlString.contains("mandatory") &&
                    !urlString.contains("address") &&
                    !urlString.contains("birthday") -> {
                ApplyResolution(
                    pageType = PageType.LANDING,
                    stepName = "초기 랜딩",
                    stepDesc = "지원 절차 시작 화면 또는 완료 후 랜딩"
                )
            }

            else -> null
        }
    }

    // MARK: - History/Mutation 관찰자

    /**
     * History API 감지 + MutationObserver 감지
     *
     * - pushState/replaceState 오버라이드: 프로그래밍 방식 URL 변경 감지
     * - popstate: 브라우저 뒤로/앞으로 버튼 감지
     * - MutationObserver: DOM 변경 감지 (완료 모달 출현 등)
     */
    override fun attachWebView(webView: WebView) {
        // Each wrapped history method first runs the original and then reports the new href with
        // its own tag. The window flag makes a second injection into the same document do nothing.
        // A fresh page load gets a new window, so the hooks are installed again. The empty Kotlin
        // callback ignores the script result.
        webView.evaluateJavascript(
            """(function() {
    // 이미 설정되어 있으면 스킵
    if (window._coupangCfcContractHistorySetup) return;
    window._coupangCfcContractHistorySetup = true;
    
    // History API 메서드 오버라이드
    const originalPushState = history.pushState;
    const originalReplaceState = history.replaceState;
    
    // pushState 감지 - 새 URL을 히스토리 스택에 추가 (step1 → step2 이동 등)
    history.pushState = function() {
        originalPushState.apply(history, arguments);
        window.ExternalApplyJSBridge.onUrlChanged(
            'cfc_contract_pushState',
            window.location.href,
            document.title
        );
    };
    
    // replaceState 감지 - 현재 URL을 교체 (리다이렉트, 상태 업데이트 등)
    history.replaceState = function() {
        originalReplaceState.apply(history, arguments);
        window.ExternalApplyJSBridge.onUrlChanged(
            'cfc_contract_replaceState',
            window.location.href,
            document.title
        );
    };
    
    // popstate 이벤트 감지 - 브라우저 뒤로/앞으로 버튼
    window.addEventListener('popstate', function(event) {
        window.ExternalApplyJSBridge.onUrlChanged(
            'cfc_contract_popstate',
            window.location.href,
            document.title
        );
    });
    
    console.log('✅ CFC 계약직 History API 리스너 설정 완료');
})();""", { }
        )

        // The observer fires on each child-list change anywhere under body. It reports a URL
        // change only when href differs from the last one it saw. The modal scan runs on every
        // mutation and reports "completion_detected" each time while a visible modal holds the
        // text, so it may report more than once. This script calls document.body, so body must
        // already exist when it runs.
        webView.evaluateJavascript(
            """(function() {
    // 이미 설정되어 있으면 스킵
    if (window._coupangCfcContractObserverSetup) return;
    window._coupangCfcContractObserverSetup = true;
    
    let lastURL = window.location.href;
    
    // MutationObserver로 DOM 변경 감지 - DOM 트리의 구조적 변경 감시
    const observer = new MutationObserver(function(mutations) {
        // DOM이 변경될 때마다 URL 체크 (비효율적이지만 확실함)
        if (window.location.href !== lastURL) {
            lastURL = window.location.href;
            window.ExternalApplyJSBridge.onUrlChanged(
                'cfc_contract_mutationObserver',
                lastURL,
                document.title
            );
        }
        
        // 완료 모달 출현도 같이 체크 (더 빠른 감지를 위해)
        var completeModals = document.querySelectorAll('[class*="CompleteModal__Modal"]');
        for (var i = 0; i < completeModals.length; i++) {
            var modal = completeModals[i];
            var computedStyle = window.getComputedStyle(modal);
            var isVisible = computedStyle.display !== 'none' && 
                            computedStyle.visibility !== 'hidden' && 
                            computedStyle.opacity !== '0';
            if (isVisible) {
                var text = modal.innerText || modal.textContent;
                if (text.includes('간편 지원 완료')) {
                    window.ExternalApplyJSBridge.onUrlChanged(
                        'cfc_contract_completion_detected',
                        window.location.href,
                        document.title
                    );
                    break;
                }
            }
        }
    });
    
    // body 전체를 관찰 - 모든 하위 요소의 추가/제거/변경 감지
    observer.observe(document.body, {
        childList: true,    // 자식 노드 추가/제거 감지
        subtree: true       // 모든 하위 노드까지 재귀적으로 감시
    });
    
    console.log('✅ CFC 계약직 MutationObserver 설정 완료');
})();""", { }
        )
    }

    // MARK: - ExternalApplyHandler Protocol 구현

    /**
     * CFC 계약직 지원 시작
     *
     * STEP3(생년월일)에서 다른 fc_new 페이지로 이동한 경우 DOM 기반으로 완료 모달을 감지한다.
     * 그 외에는 미완료로 콜백 호출.
     */
    override fun startApply(
        currentURL: String,
        previousURL: String,
        callback: ResultCallback,
        webView: PeldaFenWebView
    ) {
        // STEP3 (생년월일) → 다른 페이지(fc_new)로 이동 감지
        if (previousURL.contains("/fc_new/birthday") &&
            currentURL.contains("/fc_new") &&
            !currentURL.contains("/fc_new/birthday")) {

            // The attempt number is fixed at 0, so the log always shows "1/10", and 0 is what
            // CompletionProbe receives.
            val attempt = 0  // 첫 번째 완료 체크 시도

            Logger2.printDebug("🔍 CFC 계약직: 지원 완료 체크 시도 ${attempt + 1}/10")
            // The probe tries three checks in order and returns the first hit as a JSON string.
            // First, a visible element whose class contains "CompleteModal__Modal": it uses the
            // MainMsg text if it holds the phrase, otherwise a fixed message. Second, a visible
            // dialog, which also accepts the shorter phrase. Third, any visible element with
            // either phrase whose text is under 200 characters; this skips large containers such
            // as body. "Visible" means display is not none, visibility is not hidden and opacity
            // is not exactly "0".
            webView.evaluateJavascript(
                """(function() {
    // 1. CompleteModal 클래스명 패턴으로 찾기 (해시값 무시)
    var completeModals = document.querySelectorAll('[class*="CompleteModal__Modal"]');
    for (var i = 0; i < completeModals.length; i++) {
        var modal = completeModals[i];
        var computedStyle = window.getComputedStyle(modal);
        if (computedStyle.display !== 'none' && computedStyle.visibility !== 'hidden' && computedStyle.opacity !== '0') {
            // MainMsg 찾기
            var mainMsgs = modal.querySelectorAll('[class*="CompleteModal__MainMsg"]');
            for (var j = 0; j < mainMsgs.length; j++) {
                var mainMsg = mainMsgs[j];
                if (mainMsg && mainMsg.innerText.includes('간편 지원 완료')) {
                    return JSON.stringify({
                        isCompleted: true,
                        message: mainMsg.innerText
                    });
                }
            }
            
            // 전체 모달 텍스트에서 완료 메시지 찾기
            var text = modal.innerText || modal.textContent;
            if (text.includes('간편 지원 완료')) {
                return JSON.stringify({
                    isCompleted: true,
                    message: '간편 지원 완료'
                });
            }
        }
    }
    
    // 2. 모든 dialog 요소에서 완료 메시지 찾기
    var dialogs = document.querySelectorAll('dialog');
    for (var i = 0; i < dialogs.length; i++) {
        var dialog = dialogs[i];
        var computedStyle = window.getComputedStyle(dialog);
        if (computedStyle.display !== 'none' && computedStyle.visibility !== 'hidden' && computedStyle.opacity !== '0') {
            var text = dialog.innerText || dialog.textContent;
            if (text.includes('간편 지원 완료') || text.includes('지원 완료')) {
                return JSON.stringify({
                    isCompleted: true,
                    message: text.includes('간편 지원 완료') ? '간편 지원 완료' : '지원 완료'
                });
            }
        }
    }
    
    // 3. 특정 키워드를 포함한 모든 요소 검색 (최후 수단)
    var allElements = document.querySelectorAll('*');
    for (var i = 0; i < allElements.length; i++) {
        var element = allElements[i];
        var computedStyle = window.getComputedStyle(element);
        if (computedStyle.display !== 'none' && computedStyle.visibility !== 'hidden' && computedStyle.opacity !== '0') {
            var text = element.innerText || element.textContent;
            if (text && (text.includes('간편 지원 완료') || text.includes('지원이 완료되었습니다'))) {
                // 너무 많은 텍스트가 포함된 요소는 제외 (body, html 등)
                if (text.length < 200) {
                    return JSON.stringify({
                        isCompleted: true,
                        message: '지원 완료 감지'
                    });
                }
            }
        }
    }
    
    return JSON.stringify({
        isCompleted: false,
        message: ''
    });
})();""",
                CompletionProbe(
                    attempt, currentURL, previousURL,
                    callback, webView
                )
            )
            // The early return keeps the "not completed" call below from firing, so the probe
            // result is the only answer for this transition.
            return
        }

        // Every other pair, such as previous address and current birthday, or a first load with an
        // empty previous URL, reports "not completed" with no DOM check.
        callback.invoke(false, null)
    }
}
