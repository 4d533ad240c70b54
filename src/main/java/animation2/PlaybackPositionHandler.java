/*
 * Turns a frame time into a play time for a BooleanState. Unless the state is seeking, the first
 * frame is recorded as the start time. The time elapsed since then is divided by durationScale and
 * passed to updatePlayTime and onFrame.
 */
package animation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import math.MathUtils;

import runtime.LongState;
import runtime.MutableStateValue;
import runtime.SnapshotLongState;

public final class PlaybackPositionHandler implements Function1 {
    public final BooleanState state;
    public final float durationScale;

    public PlaybackPositionHandler(BooleanState booleanState, float scale) {
        this.state = booleanState;
        this.durationScale = scale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long frameTime = (Long) obj;
        BooleanState booleanState = this.state;
        if (!booleanState.isSeeking()) {
            LongState startTime = booleanState.startTimeState;
            // Long.MIN_VALUE means no start time has been set. The first frame stores its own time
            // and marks the transition as running, so its elapsed time is 0.
            if (((SnapshotLongState) startTime).getLong() == Long.MIN_VALUE) {
                ((SnapshotLongState) startTime).setLong(frameTime);
                ((MutableStateValue) booleanState.transitionState.runningState).setValue(Boolean.TRUE);
            }
            long durationMillis = frameTime - ((SnapshotLongState) startTime).getLong();
            float scale = this.durationScale;
            // A scale of zero skips the division, keeps the raw elapsed time and passes true to
            // onFrame. Otherwise, for example, 300 elapsed with scale 2 rounds to 150.
            if (scale != 0.0f) {
                durationMillis = MathUtils.roundToLong((double) durationMillis / scale);
            }
            booleanState.updatePlayTime(durationMillis);
            booleanState.onFrame(durationMillis, scale == 0.0f);
        }
        return Unit.INSTANCE;
    }
}
