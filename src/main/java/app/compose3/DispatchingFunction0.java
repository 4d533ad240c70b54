/*
 * A single Function0 whose behaviour depends on kind. Kind 0 compares a metric's impression with
 * its limit, kind 1 sets a MutableState to false, and any other kind delegates to a call on
 * target.
 */
package app.compose3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingFunction0 implements Function0 {
    public final int kind;

    public final Object target;

    public DispatchingFunction0(Object arg, int kind) {
        this.kind = kind;
        this.target = arg;
    }

    public final Object invoke() {
        // target is cast to the type each kind expects; a target of another type throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                final MetricResource metric = (MetricResource) target;
                // Returns a Boolean. For example, impression 0.4 with limit 1.0 gives true, and
                // equal values give false.
                return metric.getImpression().getFloatValue() < metric.getLimit().getFloatValue();
            }
            case 1: {
                final MutableState mutableOpen = (MutableState)(this.target);

                mutableOpen.setValue(false);

                return Unit.INSTANCE;
            }
            default:
                return com.braze.managers.r_2.a((com.braze.managers.r_2)(this.target));
        }
    }
}
