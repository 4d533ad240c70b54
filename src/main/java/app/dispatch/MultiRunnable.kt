/*
 * Runnable that uses kind to pick one of three calls. Each call uses payload as the receiver and
 * target as its argument: a String message for a dialog, a Throwable for a load listener, or an
 * Exception passed to a task's onFailure.
 */
package app.dispatch

import com.tnkfactory.ad.basic.AdDetailNewsDialog
import tasks.DeferredTask as CancellableTask
import java.io.Serializable

class MultiRunnable(private val kind: Int, private val target: Serializable, private val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val newsDialog = payload as AdDetailNewsDialog
                val message = target as String
                AdDetailNewsDialog.a(newsDialog, message)
            }
            1 -> {
                val listener = payload as com.vungle.ads.internal.load.h_2
                val exception = target as Throwable
                com.vungle.ads.internal.load.h_2.a.a(listener, exception)
            }
            else -> {
                val task = payload as CancellableTask<*>
                val exception = target as Exception
                task.onFailure(exception)
            }
        }
    }
}
