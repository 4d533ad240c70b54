/*
 * Starts a receiver-bound suspend block through the completion's interceptor, resuming it with
 * Unit in a cancellable way so its first step runs on that dispatcher. If creation or that resume
 * throws, completion is resumed with the exception and the exception is also rethrown to the
 * caller.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

object CoroutineStarter {

    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun <R, T> startCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        try {
            block.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit))
        } catch (th: Throwable) {
            completion.resumeWithException(th)
            throw th
        }
    }
}
