/*
 * Selects one of four parameterless static calls by kind and returns the result unchanged. Kinds
 * 0, 1 and 2 are exact matches, and every other value reaches the m_2 call.
 */
package dorderel;

import com.braze.Braze;
import com.braze.managers.m_2;

import kotlin.jvm.functions.Function0;

public final class PendingQueryCall implements Function0 {
    public final int kind;
    public PendingQueryCall(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Braze.d();
            case 1: return com.braze.communication.g_2.a();
            case 2: return com.braze.events.a_2.P();
            default: return m_2.m();
        }
    }
}
