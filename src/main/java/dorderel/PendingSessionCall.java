/*
 * Defers a parameterless call chosen by kind and returns its result as is. Kind 0 runs a Braze
 * static call, and any other value runs one on BrazeLocationManager.
 */
package dorderel;

import com.braze.Braze;
import com.braze.managers.BrazeLocationManager;

import kotlin.jvm.functions.Function0;

public final class PendingSessionCall implements Function0 {
    public final int kind;
    public PendingSessionCall(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Braze.b1();
            default: return BrazeLocationManager.a();
        }
    }
}
