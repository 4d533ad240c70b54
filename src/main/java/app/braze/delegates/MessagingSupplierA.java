/*
 * A no-argument function that returns the result of one of seven static calls, chosen by the
 * selector given to the constructor. The selector is final, so every invoke on an instance repeats
 * the same call.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class MessagingSupplierA implements Function0 {
    /**
     * 0 to 5 match their own cases, and any other value, such as 6 or -1, runs the default.
     */
    public final int selector;

    public MessagingSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.s();
            case 1: return com.braze.models.response.m_2.a();
            case 2: return BrazeFirebaseMessagingService.Companion.d();
            case 3: return Braze.q1();
            case 4: return com.braze.storage.q_2.b();
            case 5: return BrazeConfigurationProvider.s();
            default: return com.braze.managers.q_2.a();
        }
    }
}
