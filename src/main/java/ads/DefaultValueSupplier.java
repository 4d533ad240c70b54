/*
 * Zero-argument supplier whose result is chosen by kind. Kinds 0, 1 and 2 each call a different
 * static method, and any other value falls through to Braze.f0. The type of the returned object
 * depends wholly on the method called.
 */
package ads;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.style.ITnkOffAdItem$onItemClick$2;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AdEventHandler.b();
            case 1:
                return BrazeNotificationUtils.e0();
            case 2:
                return ITnkOffAdItem$onItemClick$2.a();
            default:
                return Braze.f0();
        }
    }
}
