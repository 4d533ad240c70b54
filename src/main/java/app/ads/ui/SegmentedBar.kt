/*
 * Draws a full-width progress bar of count 4 dp segments. Segments before index take the theme's
 * primary colour and the rest stay light grey. Nothing is animated, so the bar jumps to its new
 * state when index changes.
 */
package app.ads.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import design.theme.Spacing
import theme.Dimens
import theme.LocalTheme

@Composable
fun segmentedBar(
    count: Int,
    index: Int,
    modifier: Modifier = Modifier
) {
    val selectedColor = LocalTheme.current.primary
    val unselectedColor = Color(0xFFE6E8EA)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding, vertical = Spacing.small.dp),
        horizontalArrangement = Arrangement.spacedBy(Spacing.xSmall.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With count 4 and index 2, segments 0 and 1 are filled. An index of 0 fills none, and any
        // index of count or more fills all.
        repeat(count) { idx ->
            // Segments before the current index are filled
            val color = if (idx < index) selectedColor else unselectedColor
            // Weight 1f splits the width left after the xSmall gaps equally among the segments.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .background(color, RoundedCornerShape(Spacing.xSmall.dp))
            )
        }
    }
}
