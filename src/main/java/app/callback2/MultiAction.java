/*
 * A Function0 whose mode decides how the two stored objects are cast and used; each mode needs its
 * own pair of object types, or the casts throw ClassCastException.
 */
package app.callback2;

import analytics.GaClickEvent;
import analytics.SignUpStates;

import android.app.Activity;
import android.os.Bundle;

import com.braze.Braze;
import com.braze.models.push.BrazeNotificationPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiAction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public MultiAction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0: first is a JoinViewModel, second a Function0; it tracks idInputBack, steps
            // the view model back, then runs the callback.
            case 0:
                JoinViewModel viewModel = (JoinViewModel) this.first;
                Function0 next = (Function0) this.second;
                SignUpStates it = GaClickEvent.FOOTER_SOURCE;
                SignUpStates.idInputBack.track();
                viewModel.previousStep();
                next.invoke();
                return Unit.INSTANCE;
            // Mode 1 passes second as the Bundle and first as the key, in that swapped order.
            case 1:
                String key = (String) this.first;
                return BrazeNotificationPayload.Companion.d((Bundle) this.second, key);
            // Any other mode needs an Activity in first and a Braze instance in second.
            default:
                Activity activity = (Activity) this.first;
                Braze braze = (Braze) this.second;
                return Braze.o0(activity, braze);
        }
    }
}
