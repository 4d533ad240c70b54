/*
 * Holds two Strings so a static call on them can run later. Kind 0 sends them to a_2.n, any other
 * kind to com.braze.triggers.managers.b_2.a, and invoke() returns the result.
 */
package app.braze.deferred;

import kotlin.jvm.functions.Function0;

public final class TriggerPairCall implements Function0 {
    public final int kind;
    public final String first;
    public final String second;

    public TriggerPairCall(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.n(first, second);
            default:
                return com.braze.triggers.managers.b_2.a(first, second);
        }
    }
}
