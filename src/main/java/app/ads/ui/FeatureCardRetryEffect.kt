/*
 * Loops forever, so it must run in a coroutine whose cancellation stops it. Every 3 s it animates
 * the pager one page forward over 500 ms and skips that turn while a scroll is in progress.
 */
package app.ads.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

internal class FeatureCardRetryEffect(private val retryState: PagerState) {
    suspend operator fun invoke() {
        // Auto-advance to the next page every 3 seconds unless the user is scrolling
        while (true) {
            delay(3000)
            if (!retryState.isScrollInProgress) {
                try {
                    retryState.animateScrollToPage(
                        page = retryState.currentPage + 1,
                        animationSpec = tween(500, easing = FastOutSlowInEasing)
                    )
                } catch (e: Exception) { }
            }
        }
    }
}
