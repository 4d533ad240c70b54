/*
 * Clears the loading flag by setting the given state to false.
 */
package app.compose2

import androidx.compose.runtime.MutableState

suspend fun ResetLoadingEffect(loadingState: MutableState<Boolean>) {
    loadingState.value = false
}
