// Stand-in for an internal of the Sentry SDK that the served jar lacks (OperationRunnable kind 1
// names it): a holder of pending tasks that ContentHolderTasks runs.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public class ContentHolder {
    public final List<Runnable> pending = new ArrayList<>();
}
