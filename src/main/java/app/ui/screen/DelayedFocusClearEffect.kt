package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import c2.a0_2
import kotlinx.coroutines.delay

@Composable
fun DelayedFocusClearEffect(focusState: a0_2) {
    // Runs once; leaving composition within 300 ms cancels it before a0_2.a is called.
    LaunchedEffect(Unit) {
        delay(300)
        a0_2.a(focusState)
    }
}
