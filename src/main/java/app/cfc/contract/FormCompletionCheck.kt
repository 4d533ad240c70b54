/*
 * Checks whether a web view is showing a finished form submission and reports the result through a
 * callback that takes a flag and a reason text. When run, it reads its three constructor fields.
 * If the URL points at the forms host, it injects a script that inspects the page and returns an
 * object with isCompleted, message and debug fields, then parses that result as text inside the
 * evaluation callback. Any other URL is reported at once as not completed with a null reason.
 */
package app.cfc.contract

import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback

/**
 * Holds the inputs for a single check. The branch is chosen from the URL given here, not from
 * anything read back from the view when the check runs.
 */
class FormCompletionCheck(
    @JvmField val webView: PeldaFenWebView,
    @JvmField val currentUrl: String,
    @JvmField val callback: ResultCallback,
) : Runnable {
    /**
     * The callback is invoked once on the non-forms path, and once per evaluation callback on the
     * forms path.
     */
    override fun run() {
        // Local copies of the fields; the evaluation lambda below captures the callback copy.
        val webView = this.webView
        val currentUrl = this.currentUrl
        val callback = this.callback
            // This is a plain substring test, so any URL containing the host text anywhere takes
            // this branch. The script returns not-completed while the document is still loading.
            // Otherwise it tries these checks in order and stops at the first hit: the thank-you
            // element's text, a checkmark image with the Korean submitted text in one of its
            // ancestors, a text-format-content element whose trimmed text exactly equals the
            // Korean sentence with its final period, the submit-another button, and a keyword
            // search over the whole body. The body-structure and submit-button steps only add
            // debug lines and never change the result.
            if (currentUrl.contains("forms.office.com")) {
                // Microsoft Forms: JavaScript로 완료 상태 확인
                val script =
                    """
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
                    """.trimIndent()
                // The result is matched as raw serialized text, not decoded. Completion therefore
                // depends on the exact substring "isCompleted":true with no space after the colon.
                // For example, {"isCompleted":true,"message":"x","debug":"y"} gives true.
                webView.evaluateJavascript(script) { result ->
                    // 결과 파싱 - 디버그 정보 포함
                    val isCompleted = result.contains("\"isCompleted\":true")
                    // The group captures up to the first double quote. It yields an empty string
                    // when the script returned message '' and null when there is no message field
                    // at all. None of the script's messages contains a quote, because the keywords
                    // it embeds have none.
                    val messageMatch = Regex("\"message\":\"([^\"]*)\"").find(result)
                    // Only the first match is used, since the object has a single message field.
                    val message =
                        messageMatch?.groupValues?.get(1)

                    // 디버그 정보 추출
                    val debugMatch = Regex("\"debug\":\"([^\"]*)\"").find(result)
                    // This capture also ends at the first double quote. Debug lines that wrap page
                    // text in quotes, such as the thank-you text excerpt, are escaped in the
                    // serialized form, so only the debug text before the first such excerpt is
                    // kept.
                    val debugInfo =
                        debugMatch?.groupValues?.get(
                            1,
                        )
                    // The script returns a non-empty message on every completed branch and an
                    // empty message on every not-completed branch. In practice, completed results
                    // pass their message here and incomplete ones fall through to the debug text.
                    if (message != null && message.isNotEmpty()) {
                        callback.invoke(isCompleted, message)
                    } else {
                        // "Unknown" is used only when no debug field matched, for example when the
                        // result is not the expected object. In that case isCompleted is also
                        // false.
                        val completionReason = debugInfo ?: "Unknown"
                        callback.invoke(isCompleted, completionReason)
                    }
                }
            } else {
                // 다른 지원서 양식: 완료 상태 확인 없이 미완료로 보고
                callback.invoke(false, null)
            }
    }
}
