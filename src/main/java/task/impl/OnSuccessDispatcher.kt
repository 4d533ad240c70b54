/*
 * Schedules a SuccessRunnable on the executor only when the task succeeded. Failure or
 * cancellation drops the listener without a call. The lock is shared with SuccessRunnable.
 */
package task.impl

import tasks.OnSuccessListener2
import java.util.concurrent.Executor

internal class OnSuccessDispatcher<TResult>(
    val listener: OnSuccessListener2<in TResult>,
    private val executor: Executor
) : DeferredDispatcher<TResult> {
    val lock: Any = Any()

    override fun dispatch(deferred: DeferredTask<TResult>) {
        if (deferred.isSuccessful()) {
            synchronized(lock) { executor.execute(SuccessRunnable(this, deferred)) }
        }
    }
}
