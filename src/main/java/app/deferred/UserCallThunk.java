package app.deferred;

import android.content.Intent;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import i1.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Target is an Intent, a String or a t1_2 for kinds 0 to 2, and a manager otherwise.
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
                    t1_2 target = (t1_2) this.target;
                    // Toggles the stored Boolean; a null value would fail unboxing with
                    // NullPointerException.
                    target.setValue(!((Boolean) target.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            default:
                return com.braze.managers.g_2.c((com.braze.managers.d_2) target);
        }
    }
}
