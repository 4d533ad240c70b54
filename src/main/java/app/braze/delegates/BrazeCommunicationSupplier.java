/*
 * Holds one int set at construction, and each invoke uses it to pick one of three static Braze
 * calls and return that call's result. Nothing is cached, so every invoke repeats the call.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeCommunicationSupplier implements Function0 {
    public final int kind;

    public BrazeCommunicationSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.J();
            case 1:
                return com.braze.communication.g_2.b();
            // Every kind other than 0 or 1 lands here, including negative numbers, so no kind
            // value makes invoke throw by itself.
            default:
                return com.braze.events.a_2.Q();
        }
    }
}
