/*
 * Forwards a Deferred's end to a future completer: a CancellationException cancels the future, any
 * other cause fails it, and no cause sets the value from getCompleted, read only after completion.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class FutureCallbackHandler(
    private val completer: CallbackToFutureAdapter.Completer<Any>,
    private val deferred: Deferred<Any>
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when {
            cause != null -> if (cause is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(cause)
            }
            else -> completer.set(deferred.getCompleted())
        }
    }
}
