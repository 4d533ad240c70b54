/*
 * Wraps an action so that a side step chosen by kind runs first. Kind 0 logs a debug line, and any
 * other kind sends an analytics event. The wrapped action then runs, and Unit is returned.
 */
package app.belrinex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.Logger2;
import analytics.GaClickEvent;
import analytics.HomeScreenStates;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Logger2.printDebug("onSuccess requestSaveBelriNexMe");
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                GaClickEvent.DEFAULT_SOURCE.getClass();
                HomeScreenStates.regionSettingsClose.send();
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
