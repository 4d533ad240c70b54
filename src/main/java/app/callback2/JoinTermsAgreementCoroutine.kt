package app.callback2

import kotlinx.coroutines.CoroutineScope

// Waits for the terms sheet to finish hiding, then runs onComplete
class JoinTermsAgreementCoroutine(
    val sheetState: f1.v3_2,
    val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.c()
        // onComplete runs only after sheetState.c() returns, and not at all if it throws.
        onComplete()
    }
}
