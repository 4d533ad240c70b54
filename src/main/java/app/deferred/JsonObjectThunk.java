/*
 * Runs one of five deferred calls chosen by kind. The stored target is first cast to a String,
 * MutableState, Braze instance, storage object or JSONObject. Four branches forward the target to
 * Braze library methods. Kind 1 reads the current value of a Compose MutableState as a Function1
 * and wraps it in a new l0.l_2.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;

import i1.d4_2;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonObjectThunk implements Function0 {
    public final int kind;
    public final Object target;

    public JsonObjectThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.l((String) target);
            case 1:
                {
                    d4_2 target = (MutableState) this.target;
                    // The state is read when the thunk runs, so the wrapper gets the callback the
                    // state holds then, not the one it held at construction.
                    return new l0.l_2((Function1) target.getValue());
                }
            case 2:
                return Braze.F0((Braze) target);
            case 3:
                return com.braze.storage.b_2.a((com.braze.storage.b_2) target);
            default:
                return com.braze.support.n_2.b((JSONObject) target);
        }
    }
}
