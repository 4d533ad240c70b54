/*
 * Keeps a String so one of two static calls on it can run later. invoke() returns a_2.p's result
 * for kind 0 and BrazeGeofenceManager.Companion.e's result for any other kind.
 */
package app.braze.deferred;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceLookupCall implements Function0 {
    public final int kind;
    public final String value;

    public GeofenceLookupCall(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.p(value);
            default:
                return BrazeGeofenceManager.Companion.e(value);
        }
    }
}
