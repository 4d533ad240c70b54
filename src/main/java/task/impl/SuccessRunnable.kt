/*
 * Runs on the dispatcher's executor. Under the dispatcher's lock it reads the result, checks it
 * with Preconditions2.checkNotNull, then passes it to onSuccess.
 */
package task.impl

import app.toolkit.Preconditions2

internal class SuccessRunnable<TResult>(
    private val owner: OnSuccessDispatcher<TResult>,
    private val deferred: DeferredTask<TResult>
) : Runnable {
    override fun run() {
        synchronized(owner.lock) {
            val result = deferred.getResult()
            Preconditions2.checkNotNull(result, "Result is null.")
            owner.listener.onSuccess(result)
        }
    }
}
