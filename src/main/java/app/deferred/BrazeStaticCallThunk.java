/*
 * Wraps six argument-free static Braze library calls in one Function0 type. The kind given at
 * construction picks which call invoke makes, and its return value goes straight back to the
 * caller.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.models.cards.Card;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.JsonUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeStaticCallThunk implements Function0 {
    public final int kind;

    public BrazeStaticCallThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 match exactly; any other value, negatives included, falls to Card.j.
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.S();
            case 1:
                return com.braze.requests.i_2.m();
            case 2:
                return Braze.Companion.q();
            case 3:
                return JsonUtils.e();
            case 4:
                return com.braze.managers.b0_2.h();
            default:
                return Card.j();
        }
    }
}
