/*
 * Returns one of six values picked by kind, computed on each invoke rather than stored. Kinds 1 to
 * 4 and the default each return the result of a single static call. Any kind above 4 takes the
 * default branch.
 */
package app.compose.lambdas;

import app.compose.runtime.LocalValue;

import com.braze.Braze;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

public final class LazyProviderThunk implements Function0 {
    public final /* synthetic */ int kind;

    public LazyProviderThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the static field forces AdEventHandler2 to be initialised if it is not
                // already; this kind always returns FALSE.
                LocalValue localValue = AdEventHandler2.localValue;
                return Boolean.FALSE;
            case 1:
                return DefaultInAppMessageViewLifecycleListener.l();
            case 2:
                return Braze.d1();
            case 3:
                return com.braze.storage.h0_2.k();
            case 4:
                return com.braze.events.a_2.d0();
            default:
                return com.braze.managers.m_2.n();
        }
    }
}
