/*
 * Acts only on a task that completed with an exception and skips success and cancellation. It
 * schedules a TaskRunnable on the executor while holding its own lock.
 */
package task.impl

import app.dispatch.TaskRunnable
import tasks.OnFailureListener2
import java.util.concurrent.Executor

internal class OnFailureDispatcher<TResult>(
    val listener: OnFailureListener2,
    private val executor: Executor
) : DeferredDispatcher<TResult> {

    val lock: Any = Any()

    override fun dispatch(deferred: DeferredTask<TResult>) {
        if (deferred.isSuccessful() || deferred.isCanceled()) return
        synchronized(lock) { executor.execute(TaskRunnable(3, this, deferred)) }
    }
}
