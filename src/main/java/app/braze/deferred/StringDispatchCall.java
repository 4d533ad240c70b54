/*
 * Wraps a String so one of four static calls can run on it later. Kind selects the call in
 * invoke(), whose result is returned. Kinds 0, 1 and 2 are explicit and every other kind uses
 * com.braze.managers.t_2.a.
 */
package app.braze.deferred;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class StringDispatchCall implements Function0 {
    public final int kind;
    public final String value;

    public StringDispatchCall(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.d(value);
            case 1:
                return com.braze.requests.b_2.a(value);
            case 2:
                return BrazeGeofenceManager.Companion.g(value);
            default:
                return com.braze.managers.t_2.a(value);
        }
    }
}
