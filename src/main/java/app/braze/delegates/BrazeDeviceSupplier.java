/*
 * Returns a value chosen by an int fixed at construction. Branches either forward to a static
 * Braze call or build or return a simple value directly. Each invoke runs its branch again with no
 * caching, so object-creating branches give a fresh instance every time.
 */
package app.braze.delegates;

import android.os.Build;

import com.braze.Braze;
import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import app.compose.lambdas.SlotDefaults;

import runtime.StateHolder;

import kotlin.jvm.functions.Function0;

import layout.IntOffsetValue;

/**
 * Supplies a Braze or UI value chosen by {@code kind}.
 */
public final class BrazeDeviceSupplier implements Function0 {
    public final int kind;

    public BrazeDeviceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.Q();
            case 1:
                StateHolder tonalPalettes = SlotDefaults.entry;
                // Returns the boxed TRUE constant, so callers comparing by identity or by equals
                // both see the same object.
                return Boolean.TRUE;
            case 2:
                return NotificationTrampolineActivity.f();
            case 3:
                // A new IntOffsetValue with both coordinates zero is made on every call, so two
                // results are equal but not the same instance.
                return new IntOffsetValue(0, 0);
            case 4:
                String str = Build.MODEL;
                return Braze.o();
            // Kind 5 and any kind outside 0 to 5 fall through to this call.
            default:
                return com.braze.communication.dust.g_2.c();
        }
    }
}
