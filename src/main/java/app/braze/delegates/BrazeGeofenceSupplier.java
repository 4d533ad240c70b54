/*
 * Picks one of six static Braze calls by an int set once in the constructor, and returns the
 * call's result from each invoke. Nothing is kept between calls.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeGeofenceSupplier implements Function0 {
    public final int kind;

    public BrazeGeofenceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.q();
            case 1:
                return com.braze.models.response.m_2.h();
            case 2:
                return Braze.Q();
            case 3:
                return BrazeConfigurationProvider.m();
            case 4:
                return com.braze.events.a_2.Z();
            // Reached by kind 5 and by any kind not matched above, negatives included.
            default:
                return BrazeGeofenceManager.z();
        }
    }
}
