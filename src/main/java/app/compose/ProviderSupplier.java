/*
 * Zero-argument function dispatching on kind with one payload. Kind 0 copies the held
 * DismissEvent, kind 1 calls ActLoginExecution.finishWithResult on the payload with false and
 * returns Unit, and kind 2 and the default hand the payload to Braze manager helpers.
 */
package app.compose;

import com.tellania.app.ui.login.ActLoginExecution;
import com.braze.managers.BrazeGeofenceManager;

import geometry.DismissEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {


    public final int kind;

    public final Object payload;

    public ProviderSupplier(Object payload, int invokeName) {

        kind = invokeName;
        this.payload = payload;
    }


    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                {
                    MutableStateHolder holder = (MutableStateHolder) payload;
                    // Reading the field initializes the animation defaults
                    motion.SpringSettings spring = HandleAnimation.spring;
                    // The copy wraps the same packed value in a new DismissEvent instance.
                    return new DismissEvent(((DismissEvent) holder.getValue()).packed);
                }
            case 1:
                ActLoginExecution.finishWithResult((ActLoginExecution) payload, false, -1, null, 28);
                // This branch has no value of its own, so it breaks out to the shared Unit return.
                break;
            case 2:
                return BrazeGeofenceManager.v((BrazeGeofenceManager) payload);
            default:
                return com.braze.managers.r_2.d((com.braze.models.l_2) payload);
        }

        return Unit.INSTANCE;
    }
}
