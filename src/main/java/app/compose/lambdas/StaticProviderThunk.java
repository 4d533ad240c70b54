/*
 * Returns one of six values picked by kind on each invoke. Kind 0 returns the shared
 * SectionState.Defaults instance as it is when read. Kinds 1 to 4 and the default each return the
 * result of one static call, and any kind above 4 takes the default.
 */
package app.compose.lambdas;

import com.braze.Braze;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

public final class StaticProviderThunk implements Function0 {
    public final /* synthetic */ int kind;

    public StaticProviderThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SectionState.Defaults.instance;
            case 1:
                return DefaultInAppMessageViewLifecycleListener.i();
            case 2:
                return Braze.w1();
            case 3:
                return com.braze.storage.h0_2.d();
            case 4:
                return com.braze.events.a_2.e0();
            default:
                return com.braze.managers.m_2.h();
        }
    }
}
