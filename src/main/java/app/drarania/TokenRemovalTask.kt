package app.drarania

import androidx.work.impl.StartStopToken as z_2

/**
 * Created once per scheduleTimeout call; this same instance is the map entry that cancel looks up.
 */
class TokenRemovalTask(
    val owner: TokenTimeoutScheduler,
    val token: z_2
) : Runnable {
    /**
     * Stops the token's work through the owner's launcher once its timeout elapses.
     */
    override fun run() {
        owner.launcher.stopWork(token, STOP_REASON_TIMEOUT)
    }

    private companion object {
        // Stop reason passed to the launcher when the timeout elapses.
        private const val STOP_REASON_TIMEOUT = 3
    }
}
