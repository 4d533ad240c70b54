/*
 * Sets the given visible state to true; this function never sets it back to false.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState

private suspend fun ShowSheetEffect(visible: MutableState<Boolean>) {
    visible.value = true
}
