/*
 * Shows a list of feature cards in a horizontal pager that seems endless and advances on its own.
 * The pager is given Int.MAX_VALUE pages and starts in the middle. Each page number is folded back
 * onto a list index with a non-negative modulo, so users can swipe either way for a very long
 * time. The folded index of the current page is reported through onPageSelected, and a timer
 * effect scrolls one page forward every three seconds. Each page is drawn by headerBlock, and both
 * the pager height and the image box are scaled from the screen width with fixed caps.
 */
@file:JvmName("CarouselKt")

package app.ads.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import kotlinx.coroutines.delay
import model.FeatureCardData
import design.theme.Typography
import app.ui.compose2.AppTheme
import app.ui.compose2.colors

@Composable
fun pageCarousel(pages: List<FeatureCardData>, modifier: Modifier, onPageSelected: (Int) -> Unit) {
    // The modulo below divides by pages.size, so an empty list must return before any page math
    // runs.
    if (pages.isEmpty()) return

    // ✅ 무한스크롤 효과
    val pageCount = Int.MAX_VALUE
    val startPage = Int.MAX_VALUE / 2
    val pagerState = rememberPagerState(initialPage = startPage, pageCount = { pageCount })

    // Kotlin's % keeps the sign of the dividend, so adding pages.size and taking % again always
    // lands in 0 until size. With 3 pages, one swipe back from startPage gives (-1 % 3 + 3) % 3 =
    // 2, the last card.
    val currentIndex = ((pagerState.currentPage - startPage) % pages.size + pages.size) % pages.size

    // ✅ 현재 페이지 변경 시 콜백 실행
    LaunchedEffect(currentIndex) {
        // The effect is keyed on the folded index, so it fires once with 0 on first composition.
        // After that it fires only when the visible card changes, not on every raw page number.
        onPageSelected(currentIndex)
    }

    // ✅ 3초마다 자동 페이지 전환
    LaunchedEffect(Unit) {
        // The loop runs until the carousel leaves composition, which cancels the coroutine. Each
        // step scrolls from whatever page is current, so a manual swipe does not reset the cycle.
        while (true) {
            delay(3000L)
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }

    // ✅ 높이 계산
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // The height is 90.2% of the screen width, capped at 352dp. A 360dp-wide screen gives
    // 324.72dp.
    val pagerHeightDp = min(screenWidthDp * 0.902f, 352.dp)

    Column(
        modifier = modifier.background(
            color = Color.White,
            shape = RectangleShape
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(pagerHeightDp),
            pageSpacing = 0.dp
        ) { page ->
            val actualIndex = ((page - startPage) % pages.size + pages.size) % pages.size
            headerBlock(pages[actualIndex], Modifier)
        }
    }
}
@Composable
fun headerBlock(item: FeatureCardData, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.title1 + "\n" + item.title2,
            style = Typography.title,
            color = AppTheme.colors.titleText,
            textAlign = TextAlign.Center
        )

        val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

        // A 360dp screen gives a 295.2dp-wide box, and 295.2 × 0.812 ≈ 239.7dp tall, which is
        // under both the 320dp and 260dp caps. Crop fills that box and trims any image overflow.
        val pagerWidthDp = min(screenWidthDp * 0.82f, 320.dp)
        val pagerHeightDp = min(pagerWidthDp * 0.812f, 260.dp)

        Box(
            modifier = Modifier.width(pagerWidthDp).height(pagerHeightDp),
            contentAlignment = Alignment.Center
        )
        {
            Image(
                painter = painterResource(item.imageRes),
                contentDescription = item.description,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
