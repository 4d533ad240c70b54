/*
 * Runs each submitted task on the next display frame by wrapping it in a FrameRunnable and posting
 * that to the stored Choreographer.
 */
package frame;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {

    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        choreographer.postFrameCallback(new FrameRunnable(runnable));
    }

}
