/*
 * A Function0 picked by kind: kind 0 cuts through a fragment's selection controller and returns
 * true, and the other kinds pass the target to one static call and return that call's result.
 */
package app.match;

import android.webkit.WebView;

import app.compose.SelectionController;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.tnkfactory.ad.basic.AdDetailNewsDialog;

import kotlin.jvm.functions.Function0;

public final class WebViewAction implements Function0 {
    public final int kind;
    public final Object target;

    public WebViewAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target must match its case's cast (BaseFragment2, AdDetailNewsDialog, then
        // WebView.HitTestResult for any other value).
        switch (this.kind) {
            case 0: {
                SelectionController actionState = ((BaseFragment2) this.target).selectionManager;
                actionState.cut();
                // Returns true after the cut, whatever cut did.
                return Boolean.valueOf(true);
            }
            case 1: {
                return AdDetailNewsDialog.TimeHandler.a((AdDetailNewsDialog) this.target);
            }
            default: {
                return InAppMessageHtmlBaseView$messageWebView$7.d((WebView.HitTestResult) this.target);
            }
        }
    }
}
