/*
 * Runs a CallbackListener's onComplete on its executor while holding that listener's lock, so its
 * calls run one at a time.
 */
package task.impl

internal class CompletionRunnable<TResult>(private val owner:CallbackListener<TResult>, private val deferred: DeferredTask<TResult>):Runnable{
    override fun run() {
        synchronized(owner.lock) {
            owner.callback.onComplete(deferred)
        }
    }
}
