/*
 * Adapts a Runnable to a Choreographer frame callback; the frame time is ignored and the task runs
 * once per posting.
 */
package frame;

import android.view.Choreographer;

public final class FrameRunnable implements Choreographer.FrameCallback {

    public final Runnable runnable;

    public FrameRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }

}
