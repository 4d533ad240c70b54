package app.callback2

import kotlinx.coroutines.CoroutineScope

// Waits for the terms sheet to finish its state change
class JoinTermsWaitCoroutine(
    val sheetState: f1.v3_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only suspends until c() returns; what follows is left to the caller.
        sheetState.c()
    }
}
