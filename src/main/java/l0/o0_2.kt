package l0

import androidx.compose.foundation.lazy.LazyListState

/** f: the sheet's list scrolled to an item with an animation (the static form: state, index). */
suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) = state.animateScrollToItem(index)
