/*
 * Returns one of six values chosen by the kind fixed at construction: kind 0 yields Unit, kind 2
 * the DefaultEntry singleton, and kinds 1, 3, 4 and any other value return the result of a static
 * call unchanged.
 */
package app.callbacks;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import providers.DefaultEntry;

public final class DefaultSupplier implements Function0 {
    public final int kind;

    public DefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return BrazeNotificationUtils.C();
            case 2:
                return DefaultEntry.INSTANCE;
            case 3:
                return BrazeUser.m();
            case 4:
                return com.braze.images.d_2.b();
            default:
                return com.braze.managers.BannerManager.g();
        }
    }
}
