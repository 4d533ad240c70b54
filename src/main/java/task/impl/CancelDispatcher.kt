/*
 * Calls onCanceled on the executor only if the task was canceled. After a result or an exception
 * it does nothing, and because the queue removes it, it never fires afterward.
 */
package task.impl

import tasks.Tasks2
import java.util.concurrent.Executor

internal class CancelDispatcher<TResult>(
    private val executor: Executor,
    private val listener: Tasks2.OnCanceledListener2
) : DeferredDispatcher<TResult> {
    private val lock = Any()
    override fun dispatch(deferred: DeferredTask<TResult>) {
        if (deferred.isCanceled()) {
            synchronized(lock) {
                executor.execute {
                    listener.onCanceled()
                }
            }
        }
    }
}
