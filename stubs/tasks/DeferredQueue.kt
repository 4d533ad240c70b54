// Stand-in for the Naver ad SDK task core's work queue (absent from the tree): runs each queued
// unit's FutureTask on the task pool and keeps it until it is dispatched (finished) or removed.
package tasks

import java.util.Collections

class DeferredQueue {
    private val pending: MutableSet<FutureHolder> = Collections.synchronizedSet(LinkedHashSet())

    fun enqueue(holder: FutureHolder) {
        pending.add(holder)
        TaskExecutors.poolExecutor.value.execute(holder.futureTask)
    }

    fun remove(holder: FutureHolder) {
        pending.remove(holder)
    }

    fun dispatch(holder: FutureHolder) {
        pending.remove(holder)
    }

    companion object {
        @JvmStatic val instance = DeferredQueue()
        @JvmStatic val immediateQueue = DeferredQueue()
        @JvmStatic val timeoutQueue = DeferredQueue()
    }
}
