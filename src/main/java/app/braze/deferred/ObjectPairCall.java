/*
 * Defers a two-argument static call until invoke(). Kind 0 expects a String and an h_2, any other
 * kind a com.braze.requests.d_2 and a JSONObject, and the call's result is returned.
 */
package app.braze.deferred;

import com.braze.enums.h_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ObjectPairCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ObjectPairCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.b((String) first, (h_2) second);
            default:
                return com.braze.requests.d_2.a((com.braze.requests.d_2) first, (JSONObject) second);
        }
    }
}
