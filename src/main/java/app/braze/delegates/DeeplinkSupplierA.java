/*
 * A no-argument function that returns one of eight results, picked by the selector passed to the
 * constructor. Most branches return a static call's result, and one builds a new value object.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import units.IntSize;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class DeeplinkSupplierA implements Function0 {
    /**
     * 0 to 6 match their own cases, and 7 or any other value, including negatives, runs the
     * default call.
     */
    public final int selector;

    public DeeplinkSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.Y();
            case 1: return BrazeNotificationActionUtils.b();
            case 2: return Braze.u();
            case 3: return com.braze.storage.s_2.b();
            // A new IntSize is made from 0L on every invoke, so each caller gets its own instance
            // rather than a shared one.
            case 4: return new IntSize(0L);
            case 5: return com.braze.dispatch.f_2.j();
            case 6: return BrazeDeeplinkHandler.b();
            default: return BrazeGeofenceManager.A();
        }
    }
}
