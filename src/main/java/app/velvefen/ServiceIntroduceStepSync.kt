/*
 * Watches the pager's current page and sends an analytics click event when the user swipes between
 * steps. run collects a snapshotFlow of currentPage and suspends until its coroutine is cancelled.
 * The collector remembers the previous step. The shared flag marks a change as programmatic: such
 * a change is not logged, and the flag is cleared after each real page change either way.
 */
package app.velvefen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import analytics.GaClickEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceIntroduceStepSync(
    private val pagerState: PagerState,
    private val isDialogVisible: MutableState<Boolean>,
) {
    private inner class StepChangeCollector(var lastStep: Int) : FlowCollector<Int> {
        override suspend fun emit(step: Int) {
            // snapshotFlow first emits the current page, which equals the seed, so this return
            // drops that emission without clearing the flag.
            if (lastStep == step) return
            // The flag is set for programmatic page changes, which are not logged
            if (!isDialogVisible.value) {
                val direction = if (step > lastStep) "스와이프_다음" else "스와이프_이전"
                // The title names the page being left: a swipe from 1 to 2 logs the step-1 title
                // with the next direction, and any page above 3 logs nothing.
                val stepTitle = when (lastStep) {
                    0 -> "서비스소개_AI추천공고"
                    1 -> "서비스소개_맞춤공고"
                    2 -> "서비스소개_검색필터"
                    3 -> "서비스소개_이력서작성"
                    else -> null
                }
                stepTitle?.let {
                    GaClickEvent("온보딩_MO", it, direction).sendClickEvent()
                }
            }
            isDialogVisible.value = false
            lastStep = step
        }
    }

    suspend fun run() {
        // Seeding with the current page means the page shown at start is never logged as a swipe.
        snapshotFlow { pagerState.currentPage }.collect(StepChangeCollector(pagerState.currentPage))
    }
}
