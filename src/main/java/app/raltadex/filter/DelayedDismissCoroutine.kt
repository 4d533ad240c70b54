/*
 * Suspend block that, when the visibility state is already false on entry, waits 300 ms and then
 * runs the dismiss callback; if the state is true it returns at once and does nothing.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDismissCoroutine(
    private val onDismiss: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!visibleState.value) {
            delay(300L)
            onDismiss()
        }
    }
}
