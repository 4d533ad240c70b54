/*
 * Completion callback for a page-translation script; the value the script returns is never
 * inspected.
 */
package app.translate;

import android.webkit.ValueCallback;

import app.util.Logger2;

/**
 * 번역 스크립트 실행이 끝나면 로그를 남기고 번역 중 상태를 해제하는 콜백
 */
public final class TranslationCompletionCallback implements ValueCallback<String> {
    public TranslationCompletionCallback(String url, String webViewName, WebViewTranslator.WebViewTranslationState state) {
        this.url = url;
        this.webViewName = webViewName;
        this.state = state;
    }

    @Override
    public final void onReceiveValue(String result) {
        Logger2.printDebug("Translation completed for URL: " + this.url + " on WebView: " + this.webViewName);
        // The flag on the shared state object is cleared whatever the script returned, so a failed
        // or empty result still ends the translating state.
        state.setTranslating(false);
    }


    public final String url;
    public final String webViewName;

    public final WebViewTranslator.WebViewTranslationState state;
}
