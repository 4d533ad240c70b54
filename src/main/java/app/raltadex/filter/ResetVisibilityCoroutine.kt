/*
 * Suspend block that, only while the visibility flag is true, animates the list to the selected
 * item and then clears the flag.
 */
package app.raltadex.filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ResetVisibilityCoroutine(
    private val listState: LazyListState,
    private val visibleState: MutableState<Boolean>,
    private val indexState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (visibleState.value) {
            // Each item spans two list positions, so index 3 scrolls to position 6.
            val scrollTarget: Int = indexState.value * 2
            listState.animateScrollToItem(scrollTarget)
            // Cleared only after the animation returns, so the flag stays true while scrolling.
            visibleState.value = false
        }
    }
}
