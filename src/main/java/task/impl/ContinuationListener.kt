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
        // continuationDeferred is already complete.
        executor.execute {
            continuationDeferred.trySetResult(continuation.then(deferred))
        }
    }
}
