/*
 * Counts the remaining seconds down once per second while the timer runs. Each decrement changes a
 * key, which relaunches the effect, and ticking stops at zero.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
fun ResendCountdownEffect(
    isTimerRunning: MutableState<Boolean>,
    remainingSeconds: MutableState<Int>
) {
    LaunchedEffect(isTimerRunning.value, remainingSeconds.value) {
        if (isTimerRunning.value && remainingSeconds.value > 0) {
            delay(1000L)
            remainingSeconds.value = remainingSeconds.value - 1
        }
    }
}
