/*
 * Supplier whose kind selects the value returned on each call. Kind 0 returns whatever
 * AdSlotBase.instance holds rather than creating an object. Kinds 1 to 5 each return the result of
 * a different library helper, and any other kind uses the default one.
 */
package app.ui.compose;

import com.braze.Braze;
import com.braze.configuration.RuntimeAppConfigurationProvider;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

import runtime.LocalKey;

public final class ServiceSupplier implements Function0 {

    public final int kind;

    public ServiceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    LocalKey mediator = AdMediator.localKey;
                    return AdSlotBase.instance;
                }
            case 1:
                return DefaultInAppMessageViewWrapper.n();
            case 2:
                return Braze.i1();
            case 3:
                return BrazeImageUtils.u();
            case 4:
                return RuntimeAppConfigurationProvider.b();
            case 5:
                return BrazeGeofenceManager.B();
            default:
                return com.braze.managers.s0_2.j();
        }
    }
}
