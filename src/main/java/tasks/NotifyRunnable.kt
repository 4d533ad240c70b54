/*
 * Runnable that tries to mark its owner's task as cancelled when run.
 */
package tasks

class NotifyRunnable(private val owner: TaskCompletionSource2<*>): Runnable {
    override fun run() {
        owner.task.trySetCancelled()
    }
}
