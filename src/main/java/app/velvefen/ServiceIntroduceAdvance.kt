/*
 * Moves the pager one page forward after raising a flag that ServiceIntroduceStepSync reads to
 * skip logging.
 */
package app.velvefen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal class ServiceIntroduceAdvance(
    private val pagerState: PagerState,
    private val isDialogVisible: MutableState<Boolean>
) {
    suspend fun run() {
        // Raised before scrolling, so a sync holding the same state sees the page change as
        // programmatic.
        isDialogVisible.value = true
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
