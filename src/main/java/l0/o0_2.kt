package l0

import androidx.compose.foundation.lazy.LazyListState

/** k scrolls to an item. */
suspend fun LazyListState.k(index: Int) = scrollToItem(index)

/** f: the sheet's list scrolled to an item with an animation (the static form: state, index). */
suspend fun LazyListState.Companion.f(state: LazyListState, index: Int) = state.animateScrollToItem(index)
