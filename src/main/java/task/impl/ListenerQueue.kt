/*
 * Holds the pending dispatchers of one DeferredTask and removes each one as it hands it to
 * dispatch, so it runs once. The running flag makes a nested or concurrent call return instead of
 * draining at the same time. If a dispatcher throws, the flag is cleared, the exception
 * propagates, and the remaining dispatchers stay queued for the next call.
 */
package task.impl

internal class ListenerQueue<TResult> {
    private val lock = Any()
    private val listeners = ArrayDeque<DeferredDispatcher<TResult>>()
    private var running = false
    fun notifyListeners(
        deferred: DeferredTask<TResult>
    ) {
        synchronized(lock) {
            if (listeners.isEmpty() || running) {
                // Nothing queued, or another call is already draining the queue
                return
            }
            running = true

            while (true) {
                val h: DeferredDispatcher<TResult>?
                synchronized(lock) {
                    // Taken from the end, so the most recently added dispatcher is dispatched
                    // first.
                    h = if (listeners.isEmpty()) null else listeners.removeLast()
                    if (h == null) {
                        running = false
                        return
                    }
                }
                try {
                    h!!.dispatch(deferred)
                } catch (e: Throwable) {
                    synchronized(lock) {
                        running = false
                    }
                    throw e
                }
            }
        }
    }

    fun addListener(executeResult: DeferredDispatcher<TResult>) {
        synchronized(lock) {
            listeners.addLast(executeResult)
        }
    }
}
