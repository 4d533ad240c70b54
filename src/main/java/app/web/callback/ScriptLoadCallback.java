/*
 * Receives the JSON-encoded result of an evaluateJavascript call and only logs it, taking no
 * action on success or failure.
 */
package app.web.callback;

import android.webkit.ValueCallback;

import app.util.Logger2;

// loadScript 실행 결과를 로그로 남기는 콜백
public final class ScriptLoadCallback implements ValueCallback<String> {
    public ScriptLoadCallback() {
    }

    @Override
    public final void onReceiveValue(String result) {
        Logger2.printDebug("loadScript :: " + result);
    }
}
