/*
 * Holds one untyped argument and a case number. On invoke, casts the argument to the type its
 * branch expects (Intent, String or JSONObject) and passes it to one static call.
 */
package app.deferred;

import android.content.Intent;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class IntentJsonSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Its runtime type must match the chosen case: an Intent for 0, a String for 1 and a
     * JSONObject otherwise. A mismatch makes the cast throw ClassCastException when invoke runs.
     */
    public final Object arg;

    public IntentJsonSupplier(Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazePushReceiver.Companion.s((Intent) this.arg);
            case 1:
                return com.braze.managers.k0_2.b((String) this.arg);
            default:
                return com.braze.models.dust.c_2.b((JSONObject) this.arg);
        }
    }
}
