/*
 * Runs a suspend block at once on the calling thread, with a scope coroutine as its completion,
 * and turns the outcome into a plain value, a rethrown failure or COROUTINE_SUSPENDED. A result
 * that arrives without suspending goes through makeCompletingOnce, so the scope records it before
 * it is returned.
 */
package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

object CoroutineInvoker {

    @JvmStatic
    fun <T> invokeNow(
        coroutineScope: ScopeCoroutine<T>,
        receiver: ScopeCoroutine<T>,
        block: suspend ScopeCoroutine<T>.() -> T
    ): Any? {

        var result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutineScope)
        } catch (th: Throwable) {
            // Catching here lets a synchronous throw be recorded as the scope's failure and then
            // rethrown from its cause below.
            CompletedExceptionally(th, handled = false)
        }

        val state = if (result === COROUTINE_SUSPENDED) COMPLETING_WAITING_CHILDREN else coroutineScope.makeCompletingOnce(
            result
        )

        if (state !== COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedExceptionally) throw state.cause
            result = state.unboxState()
        } else {
            // Still running or waiting for children: report suspension
            result = COROUTINE_SUSPENDED
        }

        return result
    }
}
