/*
 * For any outcome of the task, schedules a CompletionRunnable on the given executor. That runnable
 * takes this lock, so one listener's onComplete calls never overlap.
 */
package task.impl

import tasks.OnCompleteListener2
import java.util.concurrent.Executor

internal class CallbackListener<TResult>(
    val callback: OnCompleteListener2<TResult>,
    private val executor: Executor
): DeferredDispatcher<TResult> {
    val lock = Any()
    override fun dispatch(deferred: DeferredTask<TResult>) {
        synchronized(lock) {
            executor.execute(CompletionRunnable(this,deferred))
        }
    }
}
