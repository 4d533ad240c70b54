package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

@Composable
fun FlagGatedActionEffect(
    shouldClear: MutableState<Boolean>,
    focusState: FocusManager
) {
    // Re-runs only when the flag changes, and calls clearFocus only when it becomes true.
    LaunchedEffect(shouldClear.value) {
        if (shouldClear.value) {
            focusState.clearFocus()
        }
    }
}
