/*
 * Entries stay until a callback removes them; putting a source under a hash already present
 * replaces the earlier one.
 */
package geolocation

import com.google.android.gms.tasks.CancellationTokenSource

/**
 * The location plugin's state: the cancellation source of each pending one-shot location request,
 * keyed by its token's hash (what LocationSuccessHandler and LocationFailureListener clear).
 */
class ObserverEntry {
    val tokens: MutableMap<Int, CancellationTokenSource> = HashMap()
}
