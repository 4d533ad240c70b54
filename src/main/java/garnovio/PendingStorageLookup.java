/*
 * Holds an untyped target whose type depends on kind. Kind 0 casts it to com.braze.storage.b_2 and
 * passes it to that class's static b, and any other kind casts it to JSONObject.
 */
package garnovio;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PendingStorageLookup implements Function0 {
    public final int kind;
    public final Object target;
    public PendingStorageLookup(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return com.braze.storage.b_2.b((com.braze.storage.b_2)target);
            default: return com.braze.support.n_2.c((JSONObject)target);
        }
    }
}
