/*
 * Tracks a multi-request VAST load, counting the parses still outstanding in pendingCount, which
 * callers decrement.
 */
package ad.mediation

import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.internal.f_2
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

class LoadState(
    val callback: AdLoadListener,
    val listener: f_2,
    val requestsByTag: LinkedHashMap<String, f_2>,
    val resolvedByTag: LinkedHashMap<String, ResolvedVast>,
    initialCount: Int
) {
    val pendingCount = AtomicInteger(initialCount)

    fun reportError(message: String) {
        // Setting -1 marks the load as failed, so later errors cannot report again and decrements
        // never reach zero. For example, a count of 2 becomes -1 and onFailure fires once.
        val current = pendingCount.getAndSet(-1)
        if (current > 0) {
            callback.onFailure(listener, IllegalStateException(message))
        }
    }
}
