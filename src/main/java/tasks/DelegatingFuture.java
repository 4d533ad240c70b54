package tasks;

import java.util.concurrent.FutureTask;

public final class DelegatingFuture extends FutureTask<Object> {
    public final TaskExecutors.DeferredCommand task;

    public DelegatingFuture(TaskExecutors.DeferredCommand task) {
        super(task);
        this.task = task;
    }

    @Override
    public final void done() {
        TaskExecutors.DeferredCommand task = this.task;

        // FutureTask calls done() once on any completion, including cancellation; the result is
        // never read here.
        try {
            task.queue.dispatch(task);
            task.failed.set(true);
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
