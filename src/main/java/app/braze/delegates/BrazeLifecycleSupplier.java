/*
 * Dispatches on an int fixed at construction across nine branches. The branches forward static
 * Braze calls, build a slot defaults value, or return Unit. Each invoke reruns its branch, so the
 * built value is fresh every time.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.storage.e0_2;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import app.compose.lambdas.SlotDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze or UI value chosen by {@code kind}.
 */
public final class BrazeLifecycleSupplier implements Function0 {
    public final int kind;

    public BrazeLifecycleSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.L();
            case 1:
                // Builds a new value on each call from seven zero longs and a trailing int of -1,
                // passed as given.
                return SlotDefaults.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 2:
                return NotificationTrampolineActivity.g();
            case 3:
                return Braze.t();
            case 4:
                return e0_2.P();
            case 5:
                // Kinds 5 and 7 both return Unit without any side effect.
                return Unit.INSTANCE;
            case 6:
                return com.braze.communication.dust.g_2.b();
            case 7:
                return Unit.INSTANCE;
            default:
                // Kind 8 and any kind outside 0 to 7 reach this call.
                return com.braze.managers.m_2.a();
        }
    }
}
