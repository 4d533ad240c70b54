/*
 * Defers one of four static calls until invoke, chosen by index, and returns its result. A
 * JsResult, a ConsoleMessage, a UriAction or a Banner is handed to the matching helper.
 */
package app.dispatch;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;

import com.braze.models.Banner;
import com.braze.ui.actions.UriAction;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;
import com.tnkfactory.ad.basic.AdDetailNewsDialog;

import kotlin.jvm.functions.Function0;

public final class WebConsoleFunction0 implements Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ WebConsoleFunction0(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes 0 to 2 pick a branch, and any other value treats the target as a Banner. The
        // helper's result is returned as is, so callers must cast it themselves.
        switch (this.index) {
            case 0:
                return AdDetailNewsDialog.WebChromeClientClass.b((JsResult) this.target);
            case 1:
                return InAppMessageHtmlBaseView$messageWebView$7.f((ConsoleMessage) this.target);
            case 2:
                return UriAction.c((UriAction) this.target);
            default:
                return com.braze.managers.BannerManager.c((Banner) this.target);
        }
    }
}
