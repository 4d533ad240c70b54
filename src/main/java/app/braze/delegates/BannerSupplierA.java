/*
 * A no-argument function that returns the result of one of three static calls each time it is
 * invoked, chosen by a selector fixed at construction.
 */
package app.braze.delegates;

import com.braze.models.Banner;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class BannerSupplierA implements Function0 {
    /**
     * 0 and 1 pick their own calls, and any other value, such as 2 or -1, reaches the default and
     * returns the Banner result.
     */
    public final int selector;

    public BannerSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.g0();
            case 1: return DefaultInAppMessageViewLifecycleListener.j();
            default: return Banner.b();
        }
    }
}
