package task.impl

import tasks.Continuation2
import java.util.concurrent.Executor

internal class ContinuationListener<TResult, TContinuationResult>(
    private val executor: Executor,
    private val continuation: Continuation2<TResult, TContinuationResult>,
    private val continuationDeferred: DeferredTask<TContinuationResult>
): DeferredDispatcher<TResult> {

    override fun dispatch(deferred: DeferredTask<TResult>) {
        // The continuation runs for every outcome. trySetResult keeps only the first value if
        // continuationDeferred is already complete; an exception from the continuation (reading
        // the result of a failed or canceled task, for one) fails continuationDeferred instead.
        executor.execute {
            val result = try {
                continuation.then(deferred)
            } catch (e: Exception) {
                continuationDeferred.setException(e)
                return@execute
            }
            continuationDeferred.trySetResult(result)
        }
    }
}
