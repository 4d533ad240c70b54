/*
 * Holds a String so a static call on it can run later. invoke() picks the call by kind and returns
 * its result unchanged.
 */
package app.braze.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeStringCall implements Function0 {
    public final int kind;
    public final String value;

    public BrazeStringCall(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.f(value);
            case 1:
                return Braze.G1(value);
            // Any kind other than 0 or 1, such as 2 or -1, ends here.
            default:
                return com.braze.storage.y_2.b(value);
        }
    }
}
