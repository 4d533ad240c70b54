/*
 * Defers one of four single-target actions. Kinds 0 and 1 and the default forward an Intent, a
 * String or a manager object to Braze library methods and return their results. Kind 2 flips a
 * Compose boolean state.
 */
package app.deferred;

import android.content.Intent;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Target is an Intent, a String or a MutableState for kinds 0 to 2, and a manager otherwise.
 */
public final class UserCallThunk implements Function0 {
    public final int kind;
    public final Object target;

    public UserCallThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.O((Intent) target);
            case 1:
                return BrazeUser.l((String) target);
            case 2:
                {
                    MutableState target = (MutableState) this.target;
                    // The state must hold a non-null Boolean; for example, true is read, negated
                    // and written back as false.
                    target.setValue(!((Boolean) target.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            default:
                // Shares the d_2 target type with CardStepThunk kind 4, but calls g_2.c rather
                // than g_2.b.
                return com.braze.managers.g_2.c((com.braze.managers.d_2) target);
        }
    }
}
