/*
 * Returns the result of one of five actions chosen by switchCase. Four forward boundArg to a
 * static call. Case 1 refreshes an UpdateScope and returns Unit.
 */
package app.dispatch;

import android.content.Intent;

import app.runtime.UpdateScope;

import com.braze.BrazeFlushPushDeliveryReceiver;
import com.braze.managers.d_2;
import com.braze.managers.f_2;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.tnkfactory.ad.basic.TnkEmbedNewList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewListSupplier implements Function0 {

    /**
     * Codes 0 to 3 have their own branches. 4 and any other value run the StepData default.
     */
    public final int switchCase;

    public final Object boundArg;

    public NewListSupplier(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return TnkEmbedNewList.b((TnkEmbedNewList) boundArg);
            // Triggers the refresh and returns Unit, not anything refresh() produces.
            case 1: {
                ((UpdateScope) boundArg).refresh();
                return Unit.INSTANCE;
            }
            // boundArg must be an Intent for this code.
            case 2: return BrazeFlushPushDeliveryReceiver.a((Intent) boundArg);
            case 3: return f_2.a((d_2) boundArg);
            case 4:
            default: return StepData.c((StepData) boundArg);
        }
    }
}
