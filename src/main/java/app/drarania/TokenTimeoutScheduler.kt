package app.drarania

import androidx.work.RunnableScheduler as e_2
import androidx.work.impl.WorkLauncher as n0_2
import androidx.work.impl.StartStopToken as z_2
import java.util.concurrent.TimeUnit

/**
 * Enforces a timeout for each token. The scheduler keeps track of pending timeout tasks so they
 * can be cancelled, and stops a token's work through the launcher once its timeout elapses.
 */
class TokenTimeoutScheduler(
    runnableScheduler: e_2,
    val launcher: n0_2
) {
    val runnableScheduler: e_2 = runnableScheduler
    // Guard against concurrent timeout cancellations and insertions.
    val lock = Any()
    // Pending timeout tasks by token, so the right one can be cancelled.
    val pendingTasks: LinkedHashMap<z_2, Runnable> = LinkedHashMap()
    // Delay before a token's work is stopped (90 minutes).
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)

    /**
     * Cancels any pending timeout for the given token.
     */
    fun cancel(token: z_2) {
        // The task is taken out under the lock but handed on outside it, so the lock never spans
        // that call.
        val task = synchronized(lock) {
            pendingTasks.remove(token)
        }
        if (task != null) {
            runnableScheduler.cancel(task)
        }
    }

    /**
     * Registers a timeout for the given token. After the timeout elapses, the token's work is
     * stopped through the launcher.
     */
    fun scheduleTimeout(token: z_2) {
        val removalTask: Runnable = TokenRemovalTask(this, token)
        // Stored before being scheduled; a repeat call for the same token replaces the entry,
        // leaving cancel only the newest task.
        synchronized(lock) { pendingTasks.put(token, removalTask) }
        runnableScheduler.scheduleWithDelay(timeoutMillis, removalTask)
    }
}
