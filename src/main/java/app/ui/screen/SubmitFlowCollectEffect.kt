/*
 * On each submit emission, clears the loading, focus and read-only flags and the focus. Collection
 * restarts when the flow instance changes and is skipped for null.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun SubmitFlowCollectEffect(
    submitFlow: SharedFlow<Unit>?,
    isLoading: MutableState<Boolean>,
    focusState: FocusManager,
    isFocus: MutableState<Boolean>,
    isReadOnly: MutableState<Boolean>
) {
    LaunchedEffect(submitFlow) {
        submitFlow?.collect(SubmitFlowCollector(focusState, isLoading, isFocus, isReadOnly))
    }
}
