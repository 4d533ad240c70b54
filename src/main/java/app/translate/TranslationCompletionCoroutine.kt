package app.translate

import app.util.Logger2
import kotlinx.coroutines.delay

// 번역 완료 이벤트 처리 (코루틴 사용)
suspend fun TranslateJavaScriptInterface.completeTranslation() {
    // 500ms 대기
    delay(500L)
    
    // isTranslating 상태 해제
    isTranslating = false
    
    // The Kotlin flag is cleared first; the page flag is reset only if it is still set.
    Logger2.printDebug("Translation process completed")
    
    // JS 측 번역 상태 해제
    webView.evaluateJavascript("""
        (function() {
            if (window.__isTranslating) {
                window.__isTranslating = false;
                console.log('Translation completed and finalized');
            }
        })();
    """.trimIndent(), null)
}
