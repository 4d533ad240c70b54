/*
 * Computes a value from the stored target when invoke is called and returns whatever the chosen
 * static helper returns. Index 0 hands over a JsResult, 1 an Integer, and any other index a
 * Banner.
 */
package app.dispatch;

import android.webkit.JsResult;

import com.braze.models.Banner;
import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.basic.AdDetailNewsDialog;

import kotlin.jvm.functions.Function0;

public final class BannerBrazeFunction0 implements Function0 {
    public final /* synthetic */ Object target;
    public final /* synthetic */ int index;

    public /* synthetic */ BannerBrazeFunction0(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The helper's result is passed back untouched, so the caller gets the helper's own return
        // value behind Function0's Object type.
        switch (this.index) {
            case 0:
                return AdDetailNewsDialog.WebChromeClientClass.c((JsResult) this.target);
            case 1:
                return BrazeNotificationUtils.i0((Integer) this.target);
            default:
                return com.braze.managers.BannerManager.d((Banner) this.target);
        }
    }
}
