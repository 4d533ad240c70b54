package app.callback2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Waits for the terms sheet to finish its state change
@OptIn(ExperimentalMaterial3Api::class)
class JoinTermsWaitCoroutine(
    val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only suspends until c() returns; what follows is left to the caller.
        sheetState.hide()
    }
}
