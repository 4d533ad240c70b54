/*
 * Suspend block that animates the given list back to position 0 and returns once the animation has
 * ended.
 */
package app.raltadex.filter

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToStartCoroutine(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
