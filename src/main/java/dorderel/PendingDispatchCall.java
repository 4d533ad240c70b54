/*
 * Defers one of two static parameterless calls. Kind 0 selects the Braze call, and every other
 * kind selects the d_2 call.
 */
package dorderel;

import com.braze.Braze;
import com.braze.support.d_2;

import kotlin.jvm.functions.Function0;

public final class PendingDispatchCall implements Function0 {
    public final int kind;
    public PendingDispatchCall(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Braze.c1();
            default: return d_2.a();
        }
    }
}
