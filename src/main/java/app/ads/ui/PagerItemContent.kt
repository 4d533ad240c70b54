/*
 * Maps a page number from a very large virtual page range onto a repeating cycle of items and
 * draws that item's header filling the page.
 */
package app.ads.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.FeatureCardData

internal class PagerItemContent(private val items: List<FeatureCardData>) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Map the virtually infinite page index onto the item list
        val adjusted = (page - (Int.MAX_VALUE / 2)) % items.size
        // Kotlin's % keeps the sign of the dividend, so negatives are shifted up. With 3 items,
        // the page just below Int.MAX_VALUE / 2 gives -1, which becomes 2. An empty list makes the
        // remainder throw.
        val item = items[if (adjusted < 0) adjusted + items.size else adjusted]

        headerBlock(item, Modifier.fillMaxSize())
    }
}
