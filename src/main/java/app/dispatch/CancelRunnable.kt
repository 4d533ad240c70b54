/*
 * Runnable that, for kind 0, passes the dialog in target to a static helper. For any other kind,
 * it cancels the task's future with interruption allowed.
 */
package app.dispatch

import com.tnkfactory.ad.basic.AdDetailNewsDialog
import tasks.DeferredTask as CancellableTask
import java.util.concurrent.FutureTask

class CancelRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as AdDetailNewsDialog
                AdDetailNewsDialog.a(dialog)
            }
            else -> {
                val task = target as CancellableTask<*>
                (task.lazyFuture.value as FutureTask<*>).cancel(true)
            }
        }
    }
}
