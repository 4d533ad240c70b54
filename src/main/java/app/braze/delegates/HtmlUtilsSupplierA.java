/*
 * A no-argument function that returns one of six results, picked by the constructor's selector.
 * Five branches return a static call's result, and selector 3 returns null after reading a
 * registry field. Callers using that branch must accept a null result.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.support.HtmlUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;

import kotlin.jvm.functions.Function0;

import registry.Registry;

import state.StateHolder;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class HtmlUtilsSupplierA implements Function0 {
    /**
     * 0 to 4 match their own cases, and any other value runs the default companion call.
     */
    public final int selector;

    public HtmlUtilsSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
            case 1: return BrazeNotificationStyleFactory.Companion.f();
            case 2: return HtmlUtils.a();
            case 3: StateHolder current = Registry.current;
                return null;
            case 4: return com.braze.requests.d_2.b();
            default: return Braze.Companion.d();
        }
    }
}
