/*
 * Exposes a Deferred as a ListenableFuture that settles when the Deferred completes, through
 * FutureCallbackHandler.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

fun Deferred<Any>.asFuture() = CallbackToFutureAdapter.getFuture { completer ->
    invokeOnCompletion(
        handler = FutureCallbackHandler(
            completer,
            this
        )
    )
}
