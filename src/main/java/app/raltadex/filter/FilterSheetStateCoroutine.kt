package app.raltadex.filter

import l0.f

class FilterSheetStateCoroutine(
    val sheetState:
    l0.o0_2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Only the captured sheetState is passed on, always together with the fixed argument 6.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        l0.o0_2.f(
            sheetState,
            6
        )
    }
}
