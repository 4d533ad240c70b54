/*
 * Defers a call taking a String plus a second argument whose real type depends on kind: a String
 * array for kind 0 and a single String otherwise. The field is declared Serializable so one slot
 * can hold either.
 */
package app.braze.deferred;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class StringArrayCall implements Function0 {
    public final int kind;
    public final String first;
    public final Serializable second;

    public StringArrayCall(String first, int kind, Serializable second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String[] values = (String[]) this.second;
                    return com.braze.models.outgoing.event.a_2.b(first, values);
                }
            // Any kind but 0 casts second to String, so a String[] stored with kind 1 throws
            // ClassCastException.
            default:
                {
                    String second = (String) this.second;
                    return com.braze.triggers.managers.a_2.a(first, second);
                }
        }
    }
}
