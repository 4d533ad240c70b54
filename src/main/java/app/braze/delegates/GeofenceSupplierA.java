/*
 * A no-argument function that returns the result of one of seven static calls, chosen by the
 * selector fixed at construction.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.support.BrazeFileUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class GeofenceSupplierA implements Function0 {
    /**
     * 0 to 5 match their own cases, and any other value, for example 6 or -1, goes to the default.
     */
    public final int selector;

    public GeofenceSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.I();
            case 1: return BrazeNotificationActionUtils.i();
            case 2: return Braze.p1();
            case 3: return com.braze.storage.r_2.j();
            case 4: return BrazeFileUtils.b();
            case 5: return BrazeGeofenceManager.f();
            default: return com.braze.managers.r_2.b();
        }
    }
}
