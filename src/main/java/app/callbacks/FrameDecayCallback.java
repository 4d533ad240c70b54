/*
 * Advances a decay animation by one frame: from the frame time it derives a play time, reads the
 * spec's value and velocity at that time, writes both back into the shared FlingState and reports
 * the change in offset to onFrame.
 */
package app.callbacks;

import animation2.AnimationSpec;
import animation2.Vector1D;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import numeric.MathUtils;

public final class FrameDecayCallback implements Function1 {
    public final FlingState flingState;

    public final float duration;

    public final Function1 onFrame;

    public FrameDecayCallback(FlingState flingState, float duration, Function1 onFrame) {
        this.flingState = flingState;
        this.duration = duration;
        this.onFrame = onFrame;
    }

    @Override
    public final Object invoke(Object frameTimeNanos) {
        long time = ((Long) frameTimeNanos).longValue();
        FlingState state = this.flingState;
        // Long.MIN_VALUE marks an unstarted animation; the first frame records its own time,
        // giving a play time of zero.
        if (state.startTime == Long.MIN_VALUE) {
            state.startTime = time;
        }
        Vector1D start = new Vector1D(state.offset);
        float duration = this.duration;
        // A zero duration takes the spec's full decay duration, jumping to the end; otherwise
        // elapsed nanoseconds are divided by it, e.g. 16000000 with duration 2 gives 8000000.
        long playTime = duration == 0.0f
                ? state.decaySpec.durationNanos(new Vector1D(state.offset), FlingState.ZERO, state.velocity)
                : MathUtils.roundToLong((time - state.startTime) / duration);
        AnimationSpec<Vector1D> spec = state.decaySpec;
        Vector1D target = FlingState.ZERO;
        float value = spec.valueAt(playTime, start, target, state.velocity).value;
        state.velocity = spec.velocityAt(playTime, start, target, state.velocity);
        // Reset each frame, so the next play time covers only the time since this frame, starting
        // from the offset just written.
        state.startTime = time;
        // Positive when the offset moves toward ZERO, e.g. 10 to 7 reports 3.
        float delta = state.offset - value;
        state.offset = value;
        Float tmpFloat = delta;
        this.onFrame.invoke(tmpFloat);
        return Unit.INSTANCE;
    }
}
