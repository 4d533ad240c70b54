/*
 * Defers one of four calls behind a no-argument function: the constructor fixes a target object
 * and a kind selector, and invoke casts the target to the type that kind expects and returns that
 * call's result.
 */
package app.callbacks;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

import parsing.AdResponseParser;
import parsing.AdRequest;

public final class BrazeCallThunk implements Function0 {
    /**
     * Kinds 0, 1 and 2 each pick a fixed call; any other value takes the JSONArray branch, so a
     * wrong target type fails with ClassCastException only when invoked.
     */
    public final int kind;

    public final Object target;

    public BrazeCallThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdResponseParser.parse(((AdRequest) this.target).body());
            case 1:
                return Braze.i((Braze) this.target);
            case 2:
                return BrazeUser.d((String) this.target);
            default:
                return com.braze.support.d_2.a((JSONArray) this.target);
        }
    }
}
