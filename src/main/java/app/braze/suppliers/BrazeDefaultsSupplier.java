/*
 * A deferred supplier that calls one of eight sources on each invoke, selected by the variant set
 * in the constructor. One branch hands back a shared composition local instead of calling
 * anything.
 */
package app.braze.suppliers;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.DateTimeUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import locals.LocalDefaults;

import runtime.ProvidableLocal;

import kotlin.jvm.functions.Function0;

public final class BrazeDefaultsSupplier implements Function0 {
    /**
     * Cases 0 to 6 are matched explicitly. Any other number, including negatives, runs y_2.b().
     */
    public final int variant;

    public BrazeDefaultsSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.g();
            case 1:
                return BrazeNotificationUtils.W();
            case 2:
                return BackgroundInAppMessagePreparer.f();
            case 3:
                return com.braze.requests.d_2.d();
            case 4:
                return Braze.Companion.m();
            case 5:
                return DateTimeUtils.c();
            case 6: {
                // Variant 6 returns the ProvidableLocal object itself, not a value read from it.
                ProvidableLocal local = LocalDefaults.DEFAULT_LOCAL;
                return local;
            }
            default:
                return com.braze.managers.y_2.b();
        }
    }
}
