/*
 * Takes the accumulated offset out of the shared FlingState, zeroing it, and passes the value
 * taken to onReset.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VelocityResetCallback implements Function1 {
    public final FlingState flingState;

    public final Function1 onReset;

    public VelocityResetCallback(FlingState flingState, Function1 onReset) {
        this.flingState = flingState;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object time) {
        ((Long) time).longValue();
        FlingState it = this.flingState;
        float value = it.offset;
        // Zeroed before onReset runs, so a read of flingState.offset inside it sees 0, and an
        // immediate second call reports 0.
        it.offset = 0.0f;
        Float tmpFloat = value;
        this.onReset.invoke(tmpFloat);
        return Unit.INSTANCE;
    }
}
