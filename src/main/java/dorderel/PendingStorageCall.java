/*
 * Chooses among four parameterless static calls by kind, drawn from Braze, storage, configuration
 * and dispatch classes. The kind is fixed at construction, so each instance always makes the same
 * call.
 */
package dorderel;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.dispatch.c_2;

import kotlin.jvm.functions.Function0;

public final class PendingStorageCall implements Function0 {
    public final int kind;
    public PendingStorageCall(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Braze.f1();
            case 1: return com.braze.storage.r_2.h();
            case 2: return BrazeConfigurationProvider.g();
            default: return c_2.a();
        }
    }
}
