package ads;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplier chosen by kind. Kind 1 does nothing and returns Unit, and kinds above 3 call managers
 * BrazeLocationManager.e.
 */
public final class InitSupplier implements Function0 {

    public final int kind;

    public InitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.tnkfactory.ad.off.i_2.a();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return BrazePushReceiver.Companion.a();
            case 3:
                return Braze.z0();
        }
        return com.braze.managers.BrazeLocationManager.e();
    }
}
