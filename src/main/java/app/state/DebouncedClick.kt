/*
 * Wraps a click handler in a remembered Compose callback. The callback runs the handler at once,
 * then ignores further clicks until timeoutMillis has passed. One stored coroutine Job tracks that
 * waiting period.
 */
package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun debouncedClick(
    timeoutMillis: Long,
    onClick: () -> Unit
): () -> Unit {

    val scope = rememberCoroutineScope()
    // The Job holder is remembered without a key, so it outlives changes to onClick, and a new
    // handler does not reset a block that is already running.
    val job = remember { mutableStateOf<Job?>(null) }

    return remember(onClick) {
        {
            // Clicks are ignored while the previous click's delay is still running
            if (job.value?.isActive != true) {
                job.value = scope.launch {
                    DebouncedClickCoroutine(onClick, timeoutMillis)
                }
            }
        }
    }
}
