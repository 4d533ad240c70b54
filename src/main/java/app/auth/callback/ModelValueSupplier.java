/*
 * Returns one of four values from a stored payload, chosen by the index given at construction.
 * Index 0 runs the splash screen's duration check and returns Unit, 1 and any other index return
 * library call results, and 2 hands back the payload as a ChartRect.
 */
package app.auth.callback;

import com.tellania.app.ui.splash.ActSplash;

import geometry.ChartRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModelValueSupplier implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public ModelValueSupplier(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        Object payload = this.payload;
        switch (index) {
            case 0:
                ActSplash splash = (ActSplash) payload;
                int noResult = ActSplash.NO_RESULT;
                splash.checkSplashDuration(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return com.braze.models.outgoing.event.a_2.l((String) payload);
            case 2:
                // The cast only checks the type; the same object is returned.
                return (ChartRect) payload;
            default:
                return com.braze.managers.s0_2.a((com.braze.events.internal.t_2) payload);
        }
    }
}
