/*
 * A Runnable that reads the scheduler's callback when it runs and calls it, doing nothing if the
 * callback is null.
 */
package app.toolkit

/**
 * Callback 실행만 담당
 */
class CallbackRunner(
    private val owner: DelayedCallbackScheduler
) : Runnable {
    override fun run() {
        owner.callback?.onElapsed()
    }
}
