/*
 * Returns a value chosen by the index given at construction, with no stored payload: Unit for 0,
 * null for 4, and the results of static library calls for 1 to 3 and any other index.
 */
package app.auth.callback;

import com.braze.Braze;
import com.braze.support.DateTimeUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import locals.CompositionLocals;
import runtime.LocalValueKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableValueSupplier implements Function0 {
    /**
     * Set only by the constructor, so each instance returns from the same branch on every call.
     */
    public final int caseIndex;

    public NullableValueSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return BackgroundInAppMessagePreparer.g();
            case 2:
                return Braze.Companion.f();
            case 3:
                return DateTimeUtils.a();
            case 4:
                LocalValueKey key = CompositionLocals.localValue;
                return null;
            default:
                return com.braze.managers.a0_2.e();
        }
    }
}
