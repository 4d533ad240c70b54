/*
 * Owns a new DeferredTask and lets its creator fail that task through setException.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public final class TaskCompletionSource2<TResult> {
    @NotNull
    public final task.impl.DeferredTask<TResult> task;

    public TaskCompletionSource2(CallbackRegistrar registrar){
        this.task = new task.impl.DeferredTask<>();
        // A null registrar is allowed; otherwise a NotifyRunnable over this source is registered
        // as a callback.
        if (registrar != null) {
            registrar.addCallback(new NotifyRunnable(this));
        }
    }

    public final void setException(Exception e) {
        this.task.setException(e);
    }
}
