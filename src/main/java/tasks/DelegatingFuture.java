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

        // FutureTask calls done() once on any completion, including cancellation; get() throws
        // into the catch below on a failure or cancellation, and its null result is not used.
        try {
            this.get();
            task.queue.dispatch(task);
            task.failed.set(false);
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
