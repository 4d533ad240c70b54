/*
 * Supplies one of six values, picked by an int fixed at construction. Kind 0 returns a theme mode
 * constant. Kind 3 always throws. The other kinds return the result of a static call on a Braze or
 * ad library class.
 */
package app.ui.compose2;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.off.TnkOffRepository;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a default value chosen by {@code kind}; case 3 fails because no owner is provided.
 */
public final class LocalProviderSupplier implements Function0 {
    public final int kind;

    public LocalProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the LIGHT constant itself, so every call yields the same
                // instance.
                return ThemeMode.LIGHT;
            case 1:
                return TnkOffRepository.a();
            case 2:
                return BrazeNotificationUtils.a0();
            case 3:
                // Kind 3 never returns. Each invoke throws IllegalStateException with a message
                // naming the LocalSavedStateRegistryOwner composition local.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 4:
                return Braze.T0();
            default:
                // Kind 5 and every unmatched value, including negatives, reach this call.
                return BrazeUser.u();
        }
    }
}
