/*
 * Implements Kotlin's zero-argument function type with one final int picking among six static
 * Braze calls. The kind is fixed for the life of the object, so one instance always makes the same
 * call. Each invoke makes that call again rather than keeping an earlier result.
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
public final class BrazeConfigProvider implements Function0 {
    public final int kind;

    public BrazeConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.i();
            case 1:
                return com.braze.models.response.m_2.i();
            case 2:
                return Braze.Y();
            case 3:
                return BrazeConfigurationProvider.t();
            case 4:
                return BrazeGeofenceManager.k();
            // Kinds 5 and above, and any negative kind, share this branch, so a typo in the kind
            // silently selects this call rather than failing.
            default:
                return com.braze.managers.n_2.d();
        }
    }
}
