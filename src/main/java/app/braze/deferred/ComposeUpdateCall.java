/*
 * Defers one of two calls on a pair of stored objects until invoke(). Kind decides both which call
 * runs and how first and second are cast.
 */
package app.braze.deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.StateChange;

public final class ComposeUpdateCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeUpdateCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.t((String) this.first, (String) this.second);
            default:
                {
                    // Any kind but 0 needs a b_2 in first and a StateChange in second, or these
                    // casts throw ClassCastException.
                    androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) this.first;
                    StateChange change = (StateChange) this.second;
                    // Unit is returned instead of whatever f0 yields.
                    composer.f0(change.key, change.value, change.scope);
                    return Unit.INSTANCE;
                }
        }
    }
}
