/*
 * Runs a repeating flush on a Handler. The first schedule posts FlushRunnable immediately; after
 * that, while scheduled stays true, at most one extra run is queued 100 ms ahead. FlushRunnable
 * clears pending and calls schedule before notifying, so runs repeat every 100 ms until cancel
 * resets both flags.
 */
package app.toolkit

import android.os.Handler
import app.bridge2.ScrollToHandler
import java.util.concurrent.atomic.AtomicBoolean

class Debouncer(
    private val handler: Handler,
    val callback: ScrollToHandler,
) {
    private val scheduled = AtomicBoolean(false)
    internal val pending = AtomicBoolean(false)
    private val runnable = FlushRunnable(owner = this)

    /**
     * 첫 호출은 즉시 실행하고, 이미 예약된 상태면 100ms 뒤 한 번 더 실행되도록 예약
     */
    fun schedule() {
        if (scheduled.compareAndSet(false, true)) {
            handler.postDelayed(runnable, 0)
        } else {
            if (pending.compareAndSet(false, true)) {
                handler.postDelayed(runnable, 100)
            }
        }
    }

    fun cancel() {
        scheduled.set(false)
        pending.set(false)
        handler.removeCallbacks(runnable)
    }
}
