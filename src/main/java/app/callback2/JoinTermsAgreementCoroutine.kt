package app.callback2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Waits for the terms sheet to finish hiding, then runs onComplete
@OptIn(ExperimentalMaterial3Api::class)
class JoinTermsAgreementCoroutine(
    val sheetState: SheetState,
    val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        // onComplete runs only after sheetState.hide() returns, and not at all if it throws.
        onComplete()
    }
}
