package n0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Remeasurement

/**
 * Stand-in for the scroll internals of Compose foundation's pager state under its short name: the
 * real androidx.compose.foundation.pager.PagerState keeps these members private, so its scroll
 * lambda (app/callback3/ResponseDispatchLambda kind 3) works on this plain holder of the same state.
 */
class PagerState {
    var scrollToBeConsumed = 0f
    var minScrollOffset = 0L
    var maxScrollOffset = 0L
    var previousPassDelta = 0f
    val lastScrolledForward: MutableState<Boolean> = mutableStateOf(false)
    val lastScrolledBackward: MutableState<Boolean> = mutableStateOf(false)
    val layoutInfoState: MutableState<MeasureResult> = mutableStateOf(MeasureResult(0))
    var approachLayoutInfo: MeasureResult? = null
    var isLookingAhead = false
    val measurementScopeInvalidator: MutableState<Unit> = mutableStateOf(Unit)
    val scrollPosition = ScrollPosition()
    val remeasurementState: MutableState<Remeasurement?> = mutableStateOf(null)

    /** Takes a shifted layout as the current one (or as the approach layout while looking ahead). */
    fun applyMeasureResult(result: MeasureResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        if (isLookingAhead) {
            approachLayoutInfo = result
        } else {
            layoutInfoState.value = result
        }
    }

    /** A page layout by its scroll offset: shifting it by a delta gives the layout at the new offset. */
    class MeasureResult(val scrollOffset: Int) {
        /**
         * Always gives a shifted layout, unlike Compose's pager measure result, which gives null
         * when the delta cannot be applied without measuring again.
         */
        fun copyWithScrollDelta(delta: Int): MeasureResult? = MeasureResult(scrollOffset - delta)
    }

    class ScrollPosition {
        val state = PositionState()
        val currentPageOffsetFractionState: MutableFloatState = mutableFloatStateOf(0f)
    }

    class PositionState {
        val currentPage: MutableIntState = mutableIntStateOf(0)
        var pageSize = 0
        var pageSpacing = 0

        fun pageSizeWithSpacing(): Int = pageSize + pageSpacing
    }
}

/** The absolute scroll offset: whole pages before the current one plus the offset within it. */
fun currentAbsoluteScrollOffset(state: PagerState): Long {
    val position = state.scrollPosition
    val pageSize = position.state.pageSizeWithSpacing().toLong()
    return position.state.currentPage.intValue * pageSize +
        (position.currentPageOffsetFractionState.floatValue * pageSize).toLong()
}
