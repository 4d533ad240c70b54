/*
 * Stores one untyped target and a kind. Invoke casts the target as the chosen call requires and
 * returns that call's result.
 */
package dorderel;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.braze.support.d_2;

import kotlin.jvm.functions.Function0;

public final class PendingSubscriptionCall implements Function0 {
    public final int kind;
    public final Object target;
    public PendingSubscriptionCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        // Kind 0 needs a NotificationSubscriptionType, kind 1 accepts any object, and every other
        // kind needs a String. A wrong type shows up only when invoke runs.
        switch (kind) {
            case 0: return BrazeUser.A((NotificationSubscriptionType)target);
            case 1: return d_2.b(target);
            default: return com.braze.managers.i_2.c((String)target);
        }
    }
}
