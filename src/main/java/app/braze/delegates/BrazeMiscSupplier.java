/*
 * Dispatches on an int fixed at construction across eight branches. Most branches forward a static
 * Braze call. The others return null or Unit directly. Callers must handle a null result for one
 * kind.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import runtime.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.UiDefaults;

/**
 * Supplies a Braze or UI value chosen by {@code kind}.
 */
public final class BrazeMiscSupplier implements Function0 {
    public final int kind;

    public BrazeMiscSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.a0();
            case 1:
                return DefaultInAppMessageViewLifecycleListener.c();
            case 2:
                return Braze.P0();
            case 3:
                return com.braze.storage.g0_2.a();
            case 4:
                return com.braze.events.a_2.c();
            case 5:
                StateHolder tonalPalettes = UiDefaults.value;
                // Kind 5 always returns null, so callers of this supplier must allow a null
                // result.
                return null;
            case 6:
                // Returns Unit with no side effect.
                return Unit.INSTANCE;
            default:
                // Kind 7 and every value outside 0 to 6 end here.
                return com.braze.managers.m_2.p();
        }
    }
}
