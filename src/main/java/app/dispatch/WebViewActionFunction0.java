/*
 * Defers one of four actions until invoke. Helpers for a JsResult, a WebView.HitTestResult and a
 * UriAction return their own results, while index 1 runs a stored Function0 and returns Unit.
 */
package app.dispatch;

import android.webkit.JsResult;
import android.webkit.WebView;

import com.braze.ui.actions.UriAction;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.tnkfactory.ad.basic.AdDetailNewsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewActionFunction0 implements Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ WebViewActionFunction0(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AdDetailNewsDialog.WebChromeClientClass.a((JsResult) this.target);
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                return InAppMessageHtmlBaseView$messageWebView$7.c((WebView.HitTestResult) this.target);
            default:
                return UriAction.e((UriAction) this.target);
        }
    }
}
