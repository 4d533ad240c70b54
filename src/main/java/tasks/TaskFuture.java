/*
 * Runs a DeferredTask as a FutureTask. On completion it dispatches the task, clears its failed
 * flag and posts the result to onSuccess, or else records the exception.
 */
package tasks;

import app.toolkit.ExceptionUnwrapper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class TaskFuture extends FutureTask<Object> {
    public final DeferredTask<Object> task;

    public TaskFuture(DeferredTask<Object> task) {
        super(task);
        this.task = task;
    }

    @Override
    public final void done() {
        DeferredTask<Object> task = this.task;
        try {
            // get() returns at once because done() runs only after completion; on failure or
            // cancellation it throws, which sends control to the catch.
            Object result = this.get();
            task.getDeferredQueue().dispatch(task);
            task.getFailed().set(false);
            // Deliver the result through the task's handler
            task.getMainHandler().post(() -> task.onSuccess(result));
        } catch (Exception e) {
            task.setException(ExceptionUnwrapper.unwrap(e, ExecutionException.class));
        }
    }
}
