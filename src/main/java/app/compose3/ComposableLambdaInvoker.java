/*
 * Runs a composable content lambda with the incoming flag bits. When neither bit 2 nor bit 4 is
 * set, it first sets one of them, then either skips the group or invokes the content.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function3 {
    public ComposableLambdaInvoker() {
    }

    public final Object invoke(Object o1, Object o2, Object o3) {
        final Function2 content = (Function2)o1;
        final Composer composer = (Composer)o2;
        int flags = ((Integer)o3).intValue();
        int argFlags;
        // Example: flags 0 becomes 2 when the content instance is unchanged and 4 when
        // changedInstance reports a change.
        if ((flags & 6) == 0) {
            if (composer.changedInstance(content)) {
                argFlags = 4;
            } else {
                argFlags = 2;
            }

            flags |= argFlags;
        }

        // With flags 18, 18 & 19 is 18, so the first argument is false; with flags 2 it is true.
        // Only the bits under mask 14 reach the content.
        if (!composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, flags & 14);
        }

        return Unit.INSTANCE;
    }
}
