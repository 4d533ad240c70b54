/*
 * Returns one of six values chosen by the kind fixed at construction: kind 0 yields Unit, kind 2
 * the SecondaryEntry singleton, and kinds 1, 3, 4 and any other value return the result of a
 * static call unchanged.
 */
package app.callbacks;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import providers.SecondaryEntry;

public final class SecondarySupplier implements Function0 {
    public final int kind;

    public SecondarySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return BrazeNotificationUtils.g0();
            case 2:
                return SecondaryEntry.INSTANCE;
            case 3:
                return BrazeUser.S();
            case 4:
                return com.braze.support.c_2.a();
            default:
                return com.braze.images.d_2.c();
        }
    }
}
