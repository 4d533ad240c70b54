/*
 * Sets the shared visibility state to true, with no check or delay.
 */
package app.velvefen

import androidx.compose.runtime.MutableState

class ShowSheetCoroutine(private val visibleState: MutableState<Boolean>) {
    suspend fun run() {
        visibleState.value = true
    }
}
