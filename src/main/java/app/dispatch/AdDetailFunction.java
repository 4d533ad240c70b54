/*
 * Returns the result of one of two static calls chosen by switchCase, handing it boundArg cast to
 * the type that call needs.
 */
package app.dispatch;

import com.braze.triggers.managers.TriggerManager;
import com.tnkfactory.ad.basic.AdDetailActionItem;

import kotlin.jvm.functions.Function0;

public final class AdDetailFunction implements Function0 {

    /**
     * 0 takes the first call. 1 and every other value reach the default, so an unexpected code
     * takes that path without any error.
     */
    public final int switchCase;

    public final Object boundArg;

    public AdDetailFunction(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return AdDetailActionItem.a((AdDetailActionItem) boundArg);
            case 1:
            default: return TriggerManager.a((com.braze.triggers.actions.g_2) boundArg);
        }
    }
}
