/*
 * A two-way action over one MutableState, chosen by $variant. Variant 0 writes false into the
 * state. Any other variant, negative ones included, returns the current value or fails when it is
 * null.
 */
package app.velvefen;

import androidx.compose.runtime.MutableState;

import core.NullRequiredException;

import errors.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueOrFailAction implements Function0 {
    public final MutableState $selectedNotNull;
    public final int $variant;

    public ValueOrFailAction(MutableState mutableState, int variant) {
        this.$variant = variant;
        this.$selectedNotNull = mutableState;
    }

    private final Unit clearSelection() {
        this.$selectedNotNull.setValue(false);
        return Unit.INSTANCE;
    }

    /**
     * After a variant 0 instance has run on the same state, this returns false rather than
     * throwing, since only null fails. A null value is logged and then NullRequiredException is
     * thrown.
     */
    private final Object requireValue() {
        Object value = this.$selectedNotNull.getValue();
        if (value != null) {
            return value;
        }
        ErrorLogger.logError("Required value was null.");
        throw new NullRequiredException(0);
    }

    @Override
    public final Object invoke() {
        // $variant selects which of the two actions this instance performs
        switch (this.$variant) {
            case 0:
                return clearSelection();
            default:
                return requireValue();
        }
    }
}
