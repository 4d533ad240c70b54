/*
 * Draws a centred row of count pill-shaped dots. The dot at selectedIndex widens to 18 dp and
 * takes selectedColor, while the others stay 6 dp wide in unselectedColor. Width and colour share
 * one tween, so a change of selectedIndex shrinks the old dot and grows the new one at the same
 * time.
 */
@file:JvmName("AnimatedIndicatorsKt")

package app.ads.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@JvmName("animatedIndicators") // the name the lowered restart lambda calls (a Color parameter mangles it)
@Composable
fun animatedIndicators(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    animationDuration: Int = 300,
    selectedColor: Color = Color(0xFF3A3D5A),
    unselectedColor: Color = Color(0xFFD9D9D9)
) {
    // Dots sit 6 dp apart and the group is centred when the row is wider. At rest, three dots span
    // 18 + 6 + 6 + 2 × 6 = 42 dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws nothing, and a selectedIndex outside 0 until count leaves
        // every dot unselected.
        repeat(count) { index ->
            val isSelected = index == selectedIndex

            // Each dot animates from its current width toward its target, so a quick second change
            // redirects the motion instead of restarting it.
            val width by animateDpAsState(
                targetValue = if (isSelected) 18.dp else 6.dp,
                animationSpec = tween(animationDuration, easing = FastOutSlowInEasing),
                label = "width_animation"
            )
            val color by animateColorAsState(
                targetValue = if (isSelected) selectedColor else unselectedColor,
                animationSpec = tween(animationDuration, easing = FastOutSlowInEasing)
            )

            // Height is fixed at 6 dp, so an unselected dot is a circle. The 10 dp corner radius
            // is more than half the height, which gives every dot fully rounded ends.
            Box(
                modifier = Modifier
                    .width(width)
                    .height(6.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(color)
            )
        }
    }
}
