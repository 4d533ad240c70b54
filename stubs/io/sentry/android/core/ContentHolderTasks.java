// Stand-in for an internal of the Sentry Android SDK that the served aar lacks (OperationRunnable
// kind 1 names it): process runs the holder's pending tasks once, in order.
package io.sentry.android.core;

import io.sentry.ContentHolder;

import java.util.ArrayList;
import java.util.List;

public final class ContentHolderTasks {
    private ContentHolderTasks() {
    }

    public static void process(ContentHolder holder) {
        List<Runnable> tasks = new ArrayList<>(holder.pending);
        holder.pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
