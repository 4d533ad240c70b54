/*
 * Returns one of eight values picked by an int fixed at construction. Most branches forward a
 * static Braze call. One branch builds a logs tab factory, and one returns Kotlin's Unit. Each
 * invoke runs its branch afresh.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationFactory;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import app.compose.lambdas.LogsTabFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze or UI value chosen by {@code kind}.
 */
public final class BrazeFactorySupplier implements Function0 {
    public final int kind;

    public BrazeFactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.t();
            case 1:
                // A new LogsTabFactory is created on each invoke, so callers never share an
                // instance through this supplier.
                return new LogsTabFactory();
            case 2:
                return BrazeNotificationFactory.a();
            case 3:
                return com.braze.requests.a_2.l();
            case 4:
                return Braze.z1();
            case 5:
                return com.braze.triggers.config.b_2.b();
            case 6:
                // Returns Unit without doing any work, so this kind acts as a no-op function.
                return Unit.INSTANCE;
            default:
                // Kind 7 and every value outside 0 to 6 end up here.
                return BrazeGeofenceManager.y();
        }
    }
}
