/*
 * Adapts a Braze IEventSubscriber to one of two static handlers, chosen by kind. Kind 0 passes the
 * target and the event to a0_2.a. Any other value passes them to y_2.a. Both objects are cast to
 * the types that the chosen handler takes.
 */
package app.tracking;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.b0_2;
import com.braze.events.internal.j_2;
import com.braze.managers.a0_2;
import com.braze.managers.y_2;

public final class BrazeEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public BrazeEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object event) {
        switch (kind) {
            case 0:
                a0_2.a((a0_2) target, (j_2) event);
                return;
            // Every nonzero kind ends up here. A target or event of another type throws
            // ClassCastException.
            default:
                y_2.a((y_2) target, (b0_2) event);
                return;
        }
    }
}
