/*
 * Holds one untyped target and a kind. On invoke it casts the target to the type that kind
 * expects, passes it to one of five calls and returns that call's result.
 */
package dorderel;

import com.braze.Braze;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.managers.m_2;
import com.braze.ui.contentcards.ContentCardsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import support.ValueDescriber;
import support.ValueHolder;

public final class PendingBrazeCall implements Function0 {
    public final int kind;
    public final Object target;
    public PendingBrazeCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        // The kind given to the constructor must match the target's type; a mismatched pair throws
        // ClassCastException only when invoke runs. Kind 2 runs the wrapped Function0 and returns
        // Unit instead of its result.
        switch (kind) {
            case 0: return Braze.p((String)target);
            case 1: return ValueDescriber.describe(((ValueHolder)target).value);
            case 2: { ((Function0)target).invoke(); return Unit.INSTANCE; }
            case 3: return m_2.f((com.braze.models.i_2)target);
            default: return ContentCardsFragment.S((ContentCardsUpdatedEvent)target);
        }
    }
}
