/*
 * Returns a value chosen by the kind fixed at construction: Boolean.TRUE for 0, the result of a
 * static call for 1, and the ProviderEntry singleton for any other value.
 */
package app.callbacks;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

import providers.ProviderEntry;

public final class ProviderSupplier implements Function0 {
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                float defaultValue = ScrollConstants.defaultValue;
                return Boolean.TRUE;
            }
            case 1:
                return BrazeNotificationUtils.f0();
            default:
                return ProviderEntry.INSTANCE;
        }
    }
}
