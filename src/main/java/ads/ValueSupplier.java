/*
 * Supplier that keeps no state beyond its kind: it returns TnkOffRepository.b() for 0,
 * BrazeNotificationUtils.k() for 1, and Braze.C1() for every other value, negatives included.
 */
package ads;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.off.TnkOffRepository;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {

    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TnkOffRepository.b();
            case 1:
                return BrazeNotificationUtils.k();
            default:
                return Braze.C1();
        }
    }
}
