/*
 * A no-argument function that returns one of four results, chosen by the selector fixed at
 * construction. Three branches return a static call's result, and one returns Unit without calling
 * anything.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class LifecycleSupplierA implements Function0 {
    /**
     * 0, 1 and 2 have their own cases, and any other value runs the default.
     */
    public final int selector;

    public LifecycleSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.d();
            case 1: return DefaultInAppMessageViewLifecycleListener.f();
            // Returns Unit straight away, so invoking an instance with selector 2 has no effect.
            case 2: return Unit.INSTANCE;
            default: return com.braze.events.a_2.a();
        }
    }
}
