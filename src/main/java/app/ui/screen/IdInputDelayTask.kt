/*
 * Waits 300 ms, then requests focus on the given FocusRequester, inside a coroutine.
 */
package app.ui.screen

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class IdInputDelayTask(
    private val controller: FocusRequester
) {
    suspend fun run() {
        delay(300)
        controller.requestFocus()
    }
}
