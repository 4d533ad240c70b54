/*
 * Captures a JSONObject and, on invoke, passes it to p_2.d for kind 0 or to f_2.a in
 * com.braze.triggers.actions for any other kind.
 */
package garnovio;

import com.braze.storage.p_2;
import com.braze.triggers.actions.f_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PendingJsonCall implements Function0 {
    public final int kind;
    public final JSONObject target;
    public PendingJsonCall(JSONObject target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return p_2.d(target);
            default: return f_2.a(target);
        }
    }
}
