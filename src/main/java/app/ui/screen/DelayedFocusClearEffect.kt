package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

@Composable
fun DelayedFocusClearEffect(focusState: FocusManager) {
    // Runs once; leaving composition within 300 ms cancels it before clearFocus is called.
    LaunchedEffect(Unit) {
        delay(300)
        focusState.clearFocus()
    }
}
