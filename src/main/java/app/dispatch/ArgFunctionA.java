/*
 * Forwards boundArg to one of three static calls by switchCase: as an AdDetailActionItem, a
 * TriggerEvent or a String. invoke() returns that call's result.
 */
package app.dispatch;

import com.braze.triggers.managers.TriggerManager;
import com.tnkfactory.ad.basic.AdDetailActionItem;

import kotlin.jvm.functions.Function0;

public final class ArgFunctionA implements Function0 {

    /**
     * 0 and 1 have their own branches. 2 and any other value take the String branch.
     */
    public final int switchCase;

    public final Object boundArg;

    public ArgFunctionA(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return AdDetailActionItem.b((AdDetailActionItem) boundArg);
            case 1: return TriggerManager.c((com.braze.triggers.events.TriggerEvent) boundArg);
            // A null boundArg passes through the cast unchanged, so any null handling is left to
            // the callee.
            case 2:
            default: return com.braze.managers.BannerManager.e((String) boundArg);
        }
    }
}
