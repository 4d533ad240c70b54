/*
 * A no-argument function that returns the result of one of seven static calls, chosen by the
 * selector given to the constructor.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class InAppViewWrapperSupplierA implements Function0 {
    /**
     * 0 to 5 match their own cases, and any other value uses the default.
     */
    public final int selector;

    public InAppViewWrapperSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper.d();
            case 1: return BrazeNotificationStyleFactory.Companion.k();
            case 2: return com.braze.requests.b_2.i();
            case 3: return Braze.Z0();
            case 4: return com.braze.dispatch.h_2.b();
            case 5: return BrazeGeofenceManager.Companion.c();
            default: return com.braze.managers.t_2.a();
        }
    }
}
