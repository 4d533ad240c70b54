/*
 * Holds a string and, on invoke, forwards it to p_2.e for kind 0 or to
 * BrazeConfigurationProvider.r for any other kind. The call's result is returned unchanged.
 */
package garnovio;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.storage.p_2;

import kotlin.jvm.functions.Function0;

public final class PendingConfigCall implements Function0 {
    public final int kind;
    public final String target;
    public PendingConfigCall(String target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return p_2.e(target);
            default: return BrazeConfigurationProvider.r(target);
        }
    }
}
