/*
 * Calls onClick first, then suspends for delayMillis, so the launching Job stays active for the
 * whole blocking period.
 */
package app.state

import kotlinx.coroutines.delay

internal suspend fun DebouncedClickCoroutine(
    onClick: () -> Unit,
    delayMillis: Long
) {
    onClick()
    delay(delayMillis)
}
