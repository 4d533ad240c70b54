/*
 * Chooses among five results by a fixed case number. Four come from static calls, and one is a new
 * Handler bound to the main thread's Looper.
 */
package app.deferred;

import android.os.Handler;
import android.os.Looper;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class HandlerSupplier implements Function0 {
    /**
     * Never reassigned, so each instance keeps returning the same kind of result.
     */
    public final int caseIndex;

    public HandlerSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                BrazeNotificationStyleFactory.Companion companion = BrazeNotificationStyleFactory.Companion;
                return companion.q();
            case 1:
                return com.braze.requests.b_2.j();
            case 2:
                // Builds a new Handler on every invoke, so callers get distinct instances that all
                // post to the main thread.
                return new Handler(Looper.getMainLooper());
            case 3:
                BrazeGeofenceManager.Companion companion2 = BrazeGeofenceManager.Companion;
                return companion2.f();
            // Index 4 and any unlisted index fall through to this call.
            default:
                return com.braze.managers.t0_2.a();
        }
    }
}
