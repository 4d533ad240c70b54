/*
 * Posts CallbackRunner once per schedule, and ignores further schedule calls while scheduled is
 * true. Only cancel resets the flag, so a timer that has already fired must be cancelled before it
 * can be scheduled again.
 */
package app.toolkit

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

class DelayedCallbackScheduler(private val handler: Handler) {

    private val scheduled = AtomicBoolean(false)
    private val task = CallbackRunner(this)

    var callback: Callback2? = null

    fun schedule(delayMillis: Long, callback: Callback2) {
        if (scheduled.compareAndSet(false, true)) {
            this.callback = callback
            handler.postDelayed(task, delayMillis)
        }
    }

    fun cancel() {
        if (scheduled.compareAndSet(true, false)) {
            handler.removeCallbacks(task)
            this.callback = null
        }
    }

    interface Callback2 {
        fun onElapsed()
    }
}
