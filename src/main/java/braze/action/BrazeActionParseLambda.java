/*
 * Deferred call chosen by kind. Kind 0 passes the captured string to BrazeActionParser.d, and any
 * other kind passes it to i_2.d, returning the result as is.
 */
package braze.action;

import com.braze.managers.i_2;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

public final class BrazeActionParseLambda implements Function0 {
    public final int kind;
    public final String payload;

    /**
     * The string comes first and kind second, the reverse of the field order.
     */
    public BrazeActionParseLambda(String s, int kind) {
        this.kind = kind;
        this.payload = s;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return BrazeActionParser.d(this.payload);
            }
            default: {
                return i_2.d(this.payload);
            }
        }
    }
}
