package app.compose.lazy

import kotlinx.coroutines.DisposableHandle

/**
 * Stand-in for the Compose lazy-layout internal that a merged lambda (LoginEventHandler kind 1)
 * names: a scope that waits with a job until its callback resumes it. Only the members called.
 */
class LazyScope {
    /** The waiting job; resumed once and then cleared by the caller. */
    var job: Waiter? = null

    fun interface Waiter {
        fun resume(value: Unit)
    }

    /** The callback of the waiting scope, holding what is pending on it. */
    class Callback {
        var pending: DisposableHandle? = null
    }
}
