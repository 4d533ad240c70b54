/*
 * A Function1 that unboxes its Long argument, discards it, and returns Unit.
 */
package app.match;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongConsumer implements Function1 {
    @Override
    public final Object invoke(Object timestamp) {
        ((Long) timestamp).longValue();
        return Unit.INSTANCE;
    }
}
