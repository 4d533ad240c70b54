/*
 * Function that discards its argument and returns Unit.
 */
package app.interest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorFunction implements Function1 {
    @Override public final Object invoke(Object p) { return Unit.INSTANCE; }
}
