/*
 * Supplier chosen by kind: 0 returns TnkOffRepository.c(), 1 returns BrazeNotificationUtils.X(),
 * and every other kind returns null, so callers must accept a null result.
 */
package ads;

import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.off.TnkOffRepository;

import kotlin.jvm.functions.Function0;

public final class NullableSupplier implements Function0 {

    public final int kind;

    public NullableSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TnkOffRepository.c();
            case 1:
                return BrazeNotificationUtils.X();
            default:
                return null;
        }
    }
}
