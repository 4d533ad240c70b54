/*
 * Defers one of four single-argument Braze library calls. The stored target must be an Intent, a
 * Braze instance, a String or an IBrazeLocation, for kinds 0, 1, 2 and any other kind
 * respectively. invoke returns the call's result.
 */
package app.deferred;

import android.content.Intent;

import com.braze.Braze;
import com.braze.models.IBrazeLocation;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class IntentCallThunk implements Function0 {
    public final int kind;
    public final Object target;

    public IntentCallThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Casts happen only here, so the constructor accepts a target of the wrong type and the
        // failure surfaces later, at invoke.
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.n((Intent) target);
            case 1:
                return Braze.i0((Braze) target);
            case 2:
                return com.braze.n0_2.a((String) target);
            default:
                return com.braze.managers.BrazeLocationManager.b((IBrazeLocation) target);
        }
    }
}
