/*
 * Kotlin one-argument callback bound to an ActCommonWebView: each invocation logs the received
 * event and asks that activity to start a capture, returning Unit.
 */
package app.web.callback;

import com.tellania.app.ui.common.ActCommonWebView;

import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 캡처 이벤트를 받아 화면 캡처를 시작하는 콜백
public final class CaptureActionListener implements Function1 {
    public CaptureActionListener(ActCommonWebView activityWebView) {
        this.webView = activityWebView;
    }

    @Override
    public final Object invoke(Object captureEvent) {
        Logger2.printDebug("CaptureAction :: " + captureEvent);
        // The event's content is only logged; it never changes whether capture starts.
        webView.startCapture();
        return Unit.INSTANCE;
    }

    public final ActCommonWebView webView;
}
