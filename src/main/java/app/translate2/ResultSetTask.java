/*
 * Runnable posted with a delay that completes the given TaskCompletionSource with null;
 * trySetResult does nothing if that task was already completed or cancelled.
 */
package app.translate2;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultSetTask implements Runnable {
    public final TaskCompletionSource source;

    public ResultSetTask(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void run() {
        GmsLogger logger = ModelLoader.LOGGER;
        this.source.trySetResult(null);
    }
}
