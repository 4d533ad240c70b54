/*
 * Picks one of five parameterless static calls by kind and returns the result. Kinds 0 to 3 match
 * exactly, and any other value reaches s0_2.h. The f_2 used here is the one imported from
 * com.braze.dispatch.
 */
package garnovio;

import com.braze.configuration.e_2;
import com.braze.dispatch.f_2;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.s0_2;
import com.braze.storage.v_2;

import kotlin.jvm.functions.Function0;

public final class PendingProviderCall implements Function0 {
    public final int kind;
    public PendingProviderCall(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return v_2.b();
            case 1: return e_2.b();
            case 2: return f_2.g();
            case 3: return BrazeGeofenceManager.j();
            default: return s0_2.h();
        }
    }
}
