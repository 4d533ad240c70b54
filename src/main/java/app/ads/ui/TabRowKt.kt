/*
 * Draws a segmented tab bar on a rounded background, where each title gets an equal share of the
 * width and a tap reports its index to onSelected. The caller owns selectedIndex. The matching tab
 * gets a bitmap background that a three-slice draw stretches to the tab's size, and its text
 * switches to the primary color and SemiBold. The bitmap is decoded once, and the cap width
 * derived from it is remembered with it.
 */
@file:JvmName("TabRowKt")

package app.ads.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellania.app.R
import design.theme.Spacing
import design.theme.Typography.fontFamily as appFontFamily
import theme.LocalTheme

@Composable
internal fun TabRow(
    tabs: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The remember call has no keys, so the bitmap is decoded once and reused for as long as this
    // TabRow stays in composition.
    val selectedTabBackground = remember {
        BitmapFactory.decodeResource(context.resources, R.drawable.selected_tab_item).asImageBitmap()
    }
    // Each end cap is half the image height wide, in pixels; for example, a 40px-tall image gives
    // 20px caps on both sides.
    val divide = remember(selectedTabBackground) { selectedTabBackground.height / 2 }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF6F7F8), RoundedCornerShape(Spacing.radius))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Each tab has weight 1, and the ripple is turned off by passing a null indication
            // with the tab's own remembered interaction source.
            tabs.forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onSelected(index) }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // If selectedIndex matches no tab, no tab gets the background. The background
                    // is drawn before the Text, so the title sits on top of it.
                    if (index == selectedIndex) {
                        Box(
                            Modifier
                                .matchParentSize()
                                .drawBehind {
                                    val imageWidth = selectedTabBackground.width
                                    val imageHeight = selectedTabBackground.height
                                    // Sizes are cut down to whole pixels because the slice offsets
                                    // and sizes are IntOffset and IntSize. Every slice is
                                    // stretched to the full tab height.
                                    val width = size.width.toInt()
                                    val height = size.height.toInt()
                                    // Both ends of the image keep their width, the middle is stretched across the tab
                                    drawImage(
                                        selectedTabBackground,
                                        srcSize = IntSize(divide, imageHeight),
                                        dstSize = IntSize(divide, height)
                                    )
                                    // Traced with a 100x40 image (divide 20) and a 300x52 tab: the
                                    // left cap copies 20x40 into 20x52 at x 0. The middle copies
                                    // 60x40 from x 20 into 260x52 at x 20, and the right cap
                                    // copies 20x40 from x 80 into 20x52 at x 280. coerceAtLeast(0)
                                    // keeps the middle size from going negative when the image or
                                    // the tab is narrower than two caps.
                                    drawImage(
                                        selectedTabBackground,
                                        srcOffset = IntOffset(divide, 0),
                                        srcSize = IntSize((imageWidth - 2 * divide).coerceAtLeast(0), imageHeight),
                                        dstOffset = IntOffset(divide, 0),
                                        dstSize = IntSize((width - 2 * divide).coerceAtLeast(0), height)
                                    )
                                    drawImage(
                                        selectedTabBackground,
                                        srcOffset = IntOffset(imageWidth - divide, 0),
                                        srcSize = IntSize(divide, imageHeight),
                                        dstOffset = IntOffset(width - divide, 0),
                                        dstSize = IntSize(divide, height)
                                    )
                                }
                        )
                    }
                    // Text color and weight use the same index check as the background.
                    Text(
                        title,
                        style = TextStyle(
                            color = if (selectedIndex == index) LocalTheme.current.textPrimary else LocalTheme.current.textSecondary,
                            fontSize = 15.sp,
                            fontWeight = if (selectedIndex == index) FontWeight.SemiBold else FontWeight.Medium,
                            fontFamily = appFontFamily,
                            lineHeight = 22.sp,
                        ),
                    )
                }
            }
        }
    }
}
