/*
 * Invoke returns the result of one of four calls on the stored target, picked by the construction
 * index; the expected target type differs per index, being a JsResult, a WindowLayoutSource, an
 * ITnkRwdHeader or a String.
 */
package app.dispatch;

import android.webkit.JsResult;

import app.windowlayout.WindowLayoutSource;

import com.braze.support.WebContentUtils;
import com.tnkfactory.ad.basic.AdDetailWebView;
import com.tnkfactory.ad.style.ITnkRwdHeader;

import kotlin.jvm.functions.Function0;

public final class ObjectSwitchSupplier implements Function0 { 
    public final int caseIndex;
    public final Object target;

    public ObjectSwitchSupplier(Object target, int casePosition) {
        this.caseIndex = casePosition;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return AdDetailWebView.WebChromeClientClass.a((JsResult) target);
            case 1:
                return WindowLayoutSource.current((WindowLayoutSource) target);
            case 2:
                return ITnkRwdHeader.a((ITnkRwdHeader) target);
            // Every index other than 0 to 2 expects a String target.
            default:
                return WebContentUtils.l((String) target);
        }
    }
}
