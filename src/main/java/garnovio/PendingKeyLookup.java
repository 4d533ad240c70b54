/*
 * Wraps a string for a deferred lookup. Kind 0 sends it to f0_2.a in storage, every other kind
 * sends it to h_2.a in communication.dust, and the result is returned.
 */
package garnovio;

import com.braze.storage.f0_2;

import kotlin.jvm.functions.Function0;

public final class PendingKeyLookup implements Function0 {
    public final int kind;
    public final String target;
    public PendingKeyLookup(String target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return f0_2.a(target);
            default: return com.braze.communication.dust.h_2.a(target);
        }
    }
}
