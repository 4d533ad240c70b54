/*
 * Passes a new ConfigAction carrying the enabled flag to next, so the receiving function decides
 * when the matching close event is sent; returns Unit.
 */
package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {

    public final Function1 next;
    public final boolean enabled;

    public ToggleAction(boolean enabled, Function1 next) {
        this.next = next;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        next.invoke(new ConfigAction(enabled));
        return Unit.INSTANCE;
    }
}
