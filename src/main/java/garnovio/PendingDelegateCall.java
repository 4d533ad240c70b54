/*
 * Stores a kind and two untyped arguments, and casts them on invoke to what the chosen call needs.
 */
package garnovio;

import com.braze.storage.p_2;
import com.braze.support.delegates.a_2;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function0;

public final class PendingDelegateCall implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public PendingDelegateCall(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return p_2.a((String)target, (String)this.extra);
            // Only extra is cast here, to KProperty, and target goes through as a plain Object.
            // Kind 0 instead requires both to be Strings, so one constructor serves both shapes.
            default: {
                KProperty extra = (KProperty)this.extra;
                return a_2.a(target, extra);
            }
        }
    }
}
