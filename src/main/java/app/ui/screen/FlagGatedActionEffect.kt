package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import c2.a0_2

@Composable
fun FlagGatedActionEffect(
    shouldClear: MutableState<Boolean>,
    focusState: a0_2
) {
    // Re-runs only when the flag changes, and calls a0_2.a only when it becomes true.
    LaunchedEffect(shouldClear.value) {
        if (shouldClear.value) {
            a0_2.a(focusState)
        }
    }
}
