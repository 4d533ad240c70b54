/*
 * Pairs a kind with one captured value whose expected type depends on that kind. Invoke casts the
 * value and hands it to a static Braze call, or runs it as a callback. A value of the wrong type
 * for its kind throws ClassCastException when invoke runs, not when the object is built.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Supplies a Braze value derived from the captured value, chosen by {@code kind}.
 */
public final class BrazeJsonSupplier implements Function0 {
    public final int kind;
    /**
     * Must be an Integer for kind 0, a String for kind 1, a Function0 for kind 2, and a JSONObject
     * for any other kind.
     */
    public final Object value;

    /**
     * Takes the value before the kind, which is the reverse of the field order.
     */
    public BrazeJsonSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.Z((Integer) this.value);
            case 1:
                return com.braze.storage.p_2.h((String) this.value);
            // Runs the captured function, discards its result, and returns Unit.
            case 2:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            default:
                return com.braze.managers.n0_2.a((JSONObject) this.value);
        }
    }
}
