/*
 * Jumps the list to item pageWithOffset * 2 without animation; for example, page 3 goes to item 6,
 * and a page of zero or less does nothing.
 */
package app.raltadex.filter

private suspend fun DelayedScrollEffect(pageWithOffset: Int, pagerState: androidx.compose.foundation.lazy.LazyListState) {
    if (pageWithOffset > 0) {
        pagerState.scrollToItem(pageWithOffset * 2)
    }
}
