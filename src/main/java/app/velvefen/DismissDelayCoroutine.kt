package app.velvefen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 시트가 보이지 않는 상태이면 300ms 후에 [onDismiss]를 호출합니다.
 */
class DismissDelayCoroutine(
    private val onDismiss: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) {
    suspend fun run() {
        // Does nothing while the sheet is visible. Otherwise onDismiss runs 300 ms later.
        if (!visibleState.value) {
            delay(300L)
            onDismiss()
        }
    }
}
