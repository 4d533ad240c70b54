/*
 * A no-argument function that returns the result of one of seven static calls, picked by the
 * selector set at construction.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class WebViewClientSupplierA implements Function0 {
    /**
     * 0 to 5 match their own cases, and any other value runs the default.
     */
    public final int selector;

    public WebViewClientSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.G();
            case 1: return DefaultInAppMessageWebViewClientListener.c();
            case 2: return com.braze.communication.dust.h_2.a();
            case 3: return com.braze.triggers.utils.c_2.a();
            case 4: return com.braze.events.a_2.u();
            case 5: return com.braze.managers.m_2.E();
            default: return com.braze.models.a_2.b();
        }
    }
}
