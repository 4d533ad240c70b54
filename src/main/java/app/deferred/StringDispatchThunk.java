/*
 * Stores a String and a kind. On invoke it hands the String to BrazePushReceiver.Companion.p for
 * kind 0, or to BrazeUser.U for any other kind, and returns that result.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class StringDispatchThunk implements Function0 {
    public final int kind;
    public final String text;

    public StringDispatchThunk(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.p(text);
            default:
                return BrazeUser.U(text);
        }
    }
}
