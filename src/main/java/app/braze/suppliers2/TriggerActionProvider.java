package app.braze.suppliers2;

import com.braze.triggers.actions.TriggerAction;
import com.braze.triggers.actions.h_2;
import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

public final class TriggerActionProvider implements Function0 {
    public final TriggerAction action;
    public final long timeout;

    /**
     * Accepts an h_2 but stores it as TriggerAction. Each invoke passes the same timeout unchanged.
     */
    public TriggerActionProvider(h_2 action, long timeout) {
        this.action = action;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke() {
        return g_2.a(this.action, this.timeout);
    }
}
