/*
 * Calls block with value after 200 ms; cancelling first skips the call.
 */
package app.util

import kotlinx.coroutines.delay

suspend fun throttleLatest(value: Any?, block: (Any?) -> Unit) {
    delay(200L)
    block(value)
}
