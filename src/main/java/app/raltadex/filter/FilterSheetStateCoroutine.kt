/*
 * A suspend function object that animates sheetState to list item index 6, suspending until that
 * scroll completes; the coroutine scope argument is unused.
 */
package app.raltadex.filter

class FilterSheetStateCoroutine(
    val sheetState:
    androidx.compose.foundation.lazy.LazyListState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        sheetState.animateScrollToItem(
            6
        )
    }
}
