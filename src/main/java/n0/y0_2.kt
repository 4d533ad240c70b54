package n0

import androidx.compose.foundation.pager.PagerState

/** Short name of Compose foundation's PagerState: l is its current page. */
typealias y0_2 = PagerState

fun PagerState.l(): Int = currentPage
