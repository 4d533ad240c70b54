/*
 * Zero-argument function whose kind selects what it does with the single payload. Kind 0 copies
 * the DismissEvent held in a state holder, kind 1 runs a callback and reports true, kind 4 tests
 * whether a float state is positive, and the remaining kinds pass the payload to Braze SDK
 * helpers.
 */
package app.compose;

import selection.StateBox;

import geometry.DismissEvent;

import androidx.compose.runtime.MutableState;
import runtime.FloatState;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeFirebaseMessagingService;

public final class LambdaSupplier implements Function0 {


    public final int kind;

    public final Object payload;

    public LambdaSupplier(Object payload, int invokeName) {

        kind = invokeName;
        this.payload = payload;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                // A new DismissEvent is built from the packed value, so callers get a separate
                // object from the one stored in the holder.
                return new DismissEvent(((DismissEvent) ((MutableStateHolder) payload).getValue()).packed);
            case 1:
                ((Function0) payload).invoke();
                return Boolean.TRUE;
            case 2:
                return BrazeFirebaseMessagingService.Companion.a((Map) payload);
            case 3:
                return com.braze.analytics.b_2.e((String) payload);
            case 4:
                // Zero, negative values and NaN all give false.
                return ((FloatState) ((StateBox) payload).state).floatValue() > 0.0F;
            case 5:
                return com.braze.events.EventMessenger.d((Class) payload);
            default:
                return BrazeGeofenceManager.d((ArrayList) payload);
        }
    }
}
