/*
 * Works as a table of five deferred no-argument calls. Kind picks one when invoke() runs and its
 * result is returned. Kinds 0 to 3 are distinct and anything else falls to t0_2.b().
 */
package app.braze.deferred;

import com.braze.dispatch.h_2;
import com.braze.managers.t0_2;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class NoArgSwitchCall implements Function0 {
    public final int kind;

    public NoArgSwitchCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The event name is fixed in code, so this branch needs no stored argument.
                return com.braze.models.outgoing.event.a_2.q("feed_displayed");
            case 1:
                return BrazeNotificationStyleFactory.Companion.o();
            case 2:
                return com.braze.requests.b_2.k();
            case 3:
                return h_2.a();
            default:
                return t0_2.b();
        }
    }
}
