/*
 * Detects when a Microsoft Office Forms page shown in a WebView has been submitted, and reports it
 * in two independent ways. canHandle and resolveApplyInfo accept any URL containing the
 * forms.office.com host and classify it as a landing page, because the form keeps one URL through
 * all of its stages. attachWebView injects two page scripts that push events through
 * window.ExternalApplyJSBridge. One hooks history navigation. The other is a throttled
 * MutationObserver that infers the stage from the DOM and signals completion itself. startApply
 * separately pulls a one-off DOM check and turns its JSON reply into a ResultCallback answer, so
 * the caller can ask at any time rather than only waiting for pushed events.
 */
package app.cfc.contract

import android.webkit.WebView
import app.util.Logger2
import app.site.spi.ExternalApplyHandler
import app.apply.ApplyResolution
import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback

/**
 * 📝 Microsoft Office Forms 지원 핸들러
 * 
 * forms.office.com 플랫폼의 외부 지원 양식을 처리합니다.
 * - History API를 통한 SPA 네비게이션 추적
 * - MutationObserver를 통한 DOM 변경 감지
 * - 3단계 상태 감지 (Landing → Information → Completed)
 */
object MsOfficeFormHandler : ExternalApplyHandler {
    
    /**
     * Fixed identifier for this handler, distinct from the 'unsupported' name returned by the
     * fallback handler.
     */
    override fun getTypeName(): String = "ms_office_form"
    
    override fun canHandle(url: String): Boolean {
        return url.contains("forms.office.com")
    }
    
    /**
     * Every matching URL resolves to LANDING, since the URL alone cannot tell the landing,
     * information and completed stages apart; only the DOM scripts can. A non-matching URL gives
     * null.
     */
    override fun resolveApplyInfo(urlString: String): ApplyResolution? {
        return if (urlString.contains("forms.office.com")) {
            ApplyResolution(
                pageType = ApplyResolution.PageType.LANDING,
                stepName = "MS Forms 지원",
                stepDesc = "Microsoft Office Forms 지원 페이지"
            )
        } else null
    }
    
    /**
     * The history script makes each pushState or replaceState call run the original first, then
     * report 'msforms_pushState' or 'msforms_replaceState' with the new href and title; popstate
     * reports 'msforms_popstate'. The observer coalesces mutations: the first one schedules a
     * check 300 ms later and the rest in that window are dropped, so mutations at 0, 100 and 250
     * ms give one check at 300 ms. That check ranks completed over information (the 4000-length
     * answer input plus a checked agreement radio) over landing. Only a change to a known state is
     * reported, and completion goes to onApplicationComplete at most once per document.
     */
    override fun attachWebView(webView: WebView) {
        // 1️⃣ History API를 활용한 SPA 네비게이션 감지
        webView.evaluateJavascript(historyAPIObserver()) { }
        
        // 2️⃣ MutationObserver를 통한 DOM 변경 감지
        webView.evaluateJavascript(domChangeObserver()) { }
    }
    
    // 현재 페이지의 DOM을 검사하여 지원 완료 여부를 콜백으로 전달
    override fun startApply(
        currentURL: String,
        previousURL: String,
        callback: ResultCallback,
        webView: PeldaFenWebView
    ) { 
        // Only forms.office.com pages get the DOM check; the JavaScript is not run for any other
        // URL.
        if (currentURL.contains("forms.office.com")) {
            // DOM 변경 감지 - 모든 페이지 상태에서 페이지 변경을 감지하여 화면이 바꼈을 때
            if (previousURL.isNotEmpty()) {
                // previousURL only decides whether this line is logged; the check below runs even
                // when it is empty.
                Logger2.printDebug("🔍 MS Forms: DOM 변경 감지 - 지원 완료 체크 시작...")
            }
            
            // The checks run from most to least specific, and the first match wins. The order is:
            // thankYouMessage text, a checkmark image with the Korean submitted text in an
            // ancestor, a block whose trimmed text exactly equals '응답이 제출되었습니다.', the
            // submitAnother button, and then a whole-page keyword scan. The keyword scan comes
            // last, so narrower checks report their own message first. A document
            // that is still loading returns not completed without running any check. The body
            // structure is logged only when nothing matched.
            webView.evaluateJavascript("""
                (function() {
                    var debugInfo = [];
                    
                    // DOM이 준비되지 않았으면 잠시 대기
                    if (document.readyState !== 'complete' && document.readyState !== 'interactive') {
                        debugInfo.push('Document not ready, state: ' + document.readyState);
                        return {
                            isCompleted: false,
                            message: '',
                            debug: 'Document not ready yet: ' + document.readyState
                        };
                    }
                    
                    // 1. Microsoft Forms 완료 페이지의 공식 완료 메시지 확인 (가장 정확)
                    var thankYouMessage = document.querySelector('[data-automation-id="thankYouMessage"]');
                    debugInfo.push('1. thankYouMessage element: ' + (thankYouMessage ? 'found' : 'not found'));
                    
                    if (thankYouMessage) {
                        var text = thankYouMessage.innerText || thankYouMessage.textContent;
                        debugInfo.push('   text: "' + text + '"');
                        // 한국어와 영어 완료 메시지 모두 확인
                        if (text && (text.includes('응답이 제출되었습니다') || text.includes('Your response has been submitted') || text.includes('Thank you'))) {
                            debugInfo.push('   ✅ 완료 메시지 감지됨');
                            return {
                                isCompleted: true,
                                message: '응답이 제출되었습니다',
                                debug: debugInfo.join('\\n')
                            };
                        }
                    }
                    
                    // 2. 완료 페이지의 체크마크 이미지 확인
                    var checkmarkImg = document.querySelector('img[src*="thankyou/checkmark.png"]');
                    debugInfo.push('2. checkmark image: ' + (checkmarkImg ? 'found' : 'not found'));
                    
                    if (checkmarkImg) {
                        // 체크마크가 있으면 주변에서 완료 텍스트 찾기
                        var parent = checkmarkImg.parentElement;
                        while (parent && parent !== document.body) {
                            var text = parent.innerText || parent.textContent;
                            if (text && text.includes('응답이 제출되었습니다')) {
                                return {
                                    isCompleted: true,
                                    message: '응답이 제출되었습니다',
                                    debug: debugInfo.join('\\n')
                                };
                            }
                            parent = parent.parentElement;
                        }
                    }
                    
                    // 3. text-format-content 클래스로 완료 메시지 찾기
                    var textFormatElements = document.querySelectorAll('.text-format-content');
                    debugInfo.push('3. text-format-content elements: ' + textFormatElements.length);
                    
                    for (var i = 0; i < textFormatElements.length; i++) {
                        var element = textFormatElements[i];
                        var text = element.innerText || element.textContent;
                        if (text && text.trim() === '응답이 제출되었습니다.') {
                            debugInfo.push('   Found completion text at index ' + i);
                            return {
                                isCompleted: true,
                                message: '응답이 제출되었습니다',
                                debug: debugInfo.join('\\n')
                            };
                        }
                    }
                    
                    // 4. 다른 응답 제출 버튼 확인 (완료 페이지에만 있음)
                    var submitAnother = document.querySelector('[data-automation-id="submitAnother"]');
                    debugInfo.push('4. submitAnother button: ' + (submitAnother ? 'found' : 'not found'));
                    
                    if (submitAnother) {
                        debugInfo.push('   ✅ submitAnother 버튼 감지됨');
                        return {
                            isCompleted: true,
                            message: '지원 완료 (다른 응답 제출 버튼 감지)',
                            debug: debugInfo.join('\\n')
                        };
                    }
                    
                    // 5. 추가 완료 패턴 확인 - 페이지 전체에서 완료 관련 텍스트 검색
                    var allText = document.body.innerText || document.body.textContent || '';
                    debugInfo.push('5. Full page text search: ' + allText.length + ' characters');
                    
                    // 완료 메시지 후보들을 더 자세히 로깅
                    var completionKeywords = ['응답이 제출되었습니다', 'Your response has been submitted', 'Thank you for your response'];
                    for (var j = 0; j < completionKeywords.length; j++) {
                        var keyword = completionKeywords[j];
                        if (allText.includes(keyword)) {
                            debugInfo.push('   🎯 발견된 키워드: "' + keyword + '"');
                            // 키워드 주변 텍스트도 로깅
                            var index = allText.indexOf(keyword);
                            var context = allText.substring(Math.max(0, index - 50), Math.min(allText.length, index + keyword.length + 50));
                            debugInfo.push('   📝 키워드 주변 텍스트: "' + context + '"');
                            
                            return {
                                isCompleted: true,
                                message: '지원 완료 (키워드: ' + keyword + ')',
                                debug: debugInfo.join('\\n')
                            };
                        }
                    }
                    
                    // DOM 구조도 로깅 (완료 페이지 디버깅용)
                    var body = document.body;
                    if (body && body.children.length > 0) {
                        debugInfo.push('6. Body structure analysis:');
                        for (var k = 0; k < Math.min(body.children.length, 3); k++) {
                            var child = body.children[k];
                            var tagInfo = child.tagName + (child.className ? '.' + child.className : '') + (child.id ? '#' + child.id : '');
                            var childText = (child.innerText || child.textContent || '').substring(0, 100);
                            debugInfo.push('   - ' + tagInfo + ': "' + childText + '"');
                        }
                    }
                    
                    // 6. 제출 버튼 상태 확인 (아직 제출 전)
                    var submitButton = document.querySelector('[data-automation-id="submitButton"]');
                    if (submitButton) {
                        debugInfo.push('6. Submit button found - not completed yet');
                    }
                    
                    return {
                        isCompleted: false,
                        message: '',
                        debug: debugInfo.join('\\n')
                    };
                })();
            """.trimIndent()) { result ->
                try {
                    // evaluateJavascript hands back the script's value serialized as JSON, or the
                    // text null when there is none. In that case this returns without invoking the
                    // callback at all, unlike the parse-failure branch below.
                    if (result == null || result == "null") {
                        return@evaluateJavascript
                    }
                    
                    // A returned JavaScript object arrives as a JSON object string such as
                    // {"isCompleted":false,"message":"","debug":"..."}. A value of any other
                    // shape, for example a quoted string, makes the constructor throw and lands in
                    // the catch.
                    val jsonResult = org.json.JSONObject(result)
                    // Missing keys fall back to not completed and to empty text, so a partial
                    // object is treated as a negative result rather than an error.
                    val isCompleted = jsonResult.optBoolean("isCompleted", false)
                    val message = jsonResult.optString("message", "")
                    // debug is the newline-joined trail of each check the script reached. When
                    // nothing matched, it also holds the tag, class, id and first 100 characters
                    // of up to three body children. The not-ready branch puts only the readyState
                    // message here.
                    val debug = jsonResult.optString("debug", "")
                    
                    // 디버그 정보를 항상 출력
                    Logger2.printDebug("🔍 MS Forms Debug Info:\n$debug")
                    
                    // The message is whichever text the first matching check chose. For example,
                    // it is '지원 완료 (다른 응답 제출 버튼 감지)' when only the submitAnother button was found.
                    // It is '지원 완료 (키워드: Thank you for your response)' when just that phrase
                    // turned up in the page-wide scan.
                    if (isCompleted) {
                        Logger2.printDebug("✅ MS Forms 지원 완료 감지: $message")
                        // This answer is separate from the observer's onApplicationComplete call
                        // through the page bridge, and both can fire for the same submission.
                        callback.invoke(true, message)
                    } else {
                        // A negative result always passes a null message, even though the script
                        // sends an empty string.
                        callback.invoke(false, null)
                    }
                } catch (e: Exception) {
                    // Any exception thrown inside the try, such as a JSONException from an
                    // unexpected result shape, is logged together with the raw result and reported
                    // as not completed, so the caller still receives an answer.
                    Logger2.printDebug("⚠️ MS Forms 완료 체크 JSON 파싱 오류: ${e.message}")
                    Logger2.printDebug("   Raw result: $result")
                    callback.invoke(false, null)
                }
            }
        } else {
            // Non-matching URLs get a negative answer synchronously, whereas matching ones are
            // answered later from the JavaScript result callback.
            callback.invoke(false, null)
        }
    }
    
    /**
     * History API 감지 이벤트: msforms_pushState, msforms_replaceState, msforms_popstate
     */
    private fun historyAPIObserver(): String = """
        (function() {
            // 이미 설정되어 있으면 스킵
            if (window._msFormsHistorySetup) return;
            window._msFormsHistorySetup = true;
            
            // History API 메서드 오버라이드
            const originalPushState = history.pushState;
            const originalReplaceState = history.replaceState;
            
            // pushState 감지
            history.pushState = function() {
                originalPushState.apply(history, arguments);
                window.ExternalApplyJSBridge.onUrlChanged(
                    'msforms_pushState',
                    window.location.href,
                    document.title
                );
            };
            
            // replaceState 감지
            history.replaceState = function() {
                originalReplaceState.apply(history, arguments);
                window.ExternalApplyJSBridge.onUrlChanged(
                    'msforms_replaceState',
                    window.location.href,
                    document.title
                );
            };
            
            // popstate 이벤트 감지
            window.addEventListener('popstate', function(event) {
                window.ExternalApplyJSBridge.onUrlChanged(
                    'msforms_popstate',
                    window.location.href,
                    document.title
                );
            });
            
            console.log('✅ MS Forms History API 리스너 설정 완료');
        })();
    """.trimIndent()
    
    /**
     * MutationObserver 감지 이벤트: msforms_state_changed, onApplicationComplete
     * - URL이 모두 동일하므로 DOM 내용으로 단계 구분
     * - 1) 랜딩 페이지: 개인정보 동의 라디오 버튼만 있음
     * - 2) 정보 입력 페이지: 동의 체크 + 이름, 연락처 등 입력 필드
     * - 3) 완료 페이지: "응답이 제출되었습니다" 텍스트
     */
    private fun domChangeObserver(): String = """
        (function() {
            // 이미 설정되어 있으면 스킵
            if (window._msFormsObserverSetup) return;
            window._msFormsObserverSetup = true;
            
            let lastState = '';
            let isProcessingCompletion = false; // 완료 처리 중복 방지
            
            /**
             * URL이 모두 동일하므로 DOM 내용으로 단계를 구분하는 메서드
             * - 원리:
             *   1. 랜딩 페이지: 개인정보 동의 라디오 버튼만 있음
             *   2. 정보 입력 페이지: 동의 체크 + 이름, 연락처 등 입력 필드
             *   3. 완료 페이지: "응답이 제출되었습니다" 텍스트
             */
            function checkPageState() {
                var thankYouMessage = document.querySelector('[data-automation-id="thankYouMessage"]');
                var nameInput = document.querySelector('input[maxlength="4000"][placeholder="답변을 입력하세요."]');
                var agreementRadio = document.querySelector('input[type="radio"][value="동의합니다."]');
                var submitAnother = document.querySelector('[data-automation-id="submitAnother"]');
                
                // 1. thankYouMessage로 완료 상태 확인 (가장 정확)
                if (thankYouMessage) {
                    var text = thankYouMessage.textContent || thankYouMessage.innerText || '';
                    if (text.includes('응답이 제출되었습니다') || text.includes('Your response has been submitted')) {
                        return 'completed';
                    }
                }
                
                // 2. submitAnother 버튼으로 완료 상태 확인
                if (submitAnother) {
                    return 'completed';
                }
                
                // 3. 페이지 전체 텍스트에서 완료 메시지 확인
                var allText = document.body.innerText || document.body.textContent || '';
                if (allText.includes('응답이 제출되었습니다')) {
                    return 'completed';
                }
                
                // 4. 정보 입력 페이지 확인
                if (nameInput && agreementRadio && agreementRadio.checked) {
                    return 'information';
                }
                
                // 5. 랜딩 페이지 확인
                if (agreementRadio) {
                    return 'landing';
                }
                
                return 'unknown';
            }
            
            // 상태 변경 처리 함수 (throttling 적용)
            let stateCheckTimeout;
            function handleStateChange() {
                if (stateCheckTimeout) return; // 이미 처리 중이면 스킵
                
                stateCheckTimeout = setTimeout(() => {
                    const currentState = checkPageState();
                    
                    // 상태가 실제로 변경되었을 때만 알림
                    if (currentState !== lastState && currentState !== 'unknown') {
                        lastState = currentState;
                        
                        // 완료 상태가 아닌 경우에만 상태 변경 로그
                        if (currentState !== 'completed') {
                            window.ExternalApplyJSBridge.onUrlChanged(
                                'msforms_state_changed',
                                window.location.href,
                                document.title
                            );
                        }
                        
                        // 완료 상태 감지 시 직접 완료 콜백 호출
                        if (currentState === 'completed' && !isProcessingCompletion) {
                            isProcessingCompletion = true;
                            console.log('✅ MS Forms 완료 상태 감지 - 직접 완료 알림 전송');
                            window.ExternalApplyJSBridge.onApplicationComplete('MS Forms 지원 완료');
                        }
                    }
                    stateCheckTimeout = null;
                }, 300); // 300ms로 증가하여 DOM 변경 완료 대기
            }
            
            // MutationObserver로 DOM 변경 감지
            const observer = new MutationObserver(function(mutations) {
                handleStateChange();
            });
            
            // body 전체를 관찰 (텍스트 내용 변경도 포함)
            observer.observe(document.body, {
                childList: true,
                subtree: true,
                attributes: true,
                characterData: true,
                attributeFilter: ['style', 'class', 'data-automation-id']
            });
            
            console.log('✅ MS Forms MutationObserver 설정 완료');
        })();
    """.trimIndent()
}
