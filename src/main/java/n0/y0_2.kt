package n0

import androidx.compose.foundation.pager.PagerState

/** l is Compose foundation's PagerState's current page. */
fun PagerState.l(): Int = currentPage
