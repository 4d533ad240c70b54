/*
 * Stateless Compose pieces for a filter screen: a checkbox row, pill chips, a scrollable tab strip
 * with a reset button, bordered buttons, a dropdown field and a title with an optional count. None
 * of them keeps selection state. Each draws itself from the checked, selected or enabled values
 * passed in and reports taps through callbacks, so the caller must feed the new value back before
 * anything changes on screen. TabRowWithReset builds its strip from TabItem and lays a Divider
 * under it. Colors come from LocalTheme or fixed Color literals, and all text uses
 * DimensionUtil.toSp sizes with Typography.fontFamily.
 */
@file:JvmName("ComposeSelectorsKt")

package app.raltadex.filter

import theme.LocalTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellania.app.R
import app.ads.ui.Checkbox as AppCheckbox
import design.theme.Spacing
import design.ThemeDimens
import design.theme.Typography
import unit.DimensionUtil

/**
 * The whole row is clickable and reports the inverted value through onCheckedChange(!checked). The
 * checkbox gets the same callback directly. When enabled is false, clickable(enabled) ignores row
 * taps, and the checkbox also receives enabled = false.
 */
@Composable
fun ToggleRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    // Only the checked color follows the theme. When disabled, it falls back to the same fixed
    // literal used for uncheckedColor, so a disabled box looks the same checked or unchecked apart
    // from the check mark.
    val boxColor = if (enabled) LocalTheme.current.primary else Color(4292204764)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled) { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.spacedBy(ThemeDimens.small),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // 체크 박스
        AppCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            checkedColor = boxColor,
            uncheckedColor = Color(4292204764)
        )

        // 텍스트
        val textColor = if (enabled) Color(4279900702) else Color(4292204764)
        // The label is a fixed literal, not a parameter, and its color switches on enabled just as
        // the box color does.
        Text(
            text = "협의 제외",
            style = TextStyle(
                color = textColor,
                fontSize = DimensionUtil.toSp(14),
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.fontFamily,
                lineHeight = DimensionUtil.toSp(22)
            )
        )
    }
}

/**
 * A pill-shaped chip that is always clickable, since it has no enabled flag. selected switches the
 * background, border color, text color and font weight together.
 */
@Composable
fun ChipButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = if (selected) Color(4294702319) else Color.White

    // Modifier order matters here. background and border come before clickable, so the touch area
    // covers the full 40dp pill including its border. padding comes last, so it only insets the
    // text.
    Box(
        modifier = modifier
            .height(40.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(Spacing.infinite)
            )
            .border(
                width = 1.dp,
                color = if (selected) Color(4294929681) else Color(4293322986),
                shape = RoundedCornerShape(Spacing.infinite)
            )
            .clickable { onClick() }
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        // Selected text reuses the border's selected color literal, so the label and outline
        // match.
        val textColor = if (selected) Color(4294929681) else LocalTheme.current.textPrimary
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = DimensionUtil.toSp(14),
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                fontFamily = Typography.fontFamily,
                lineHeight = DimensionUtil.toSp(22)
            )
        )
    }
}

/**
 * A single tab whose height is fixed at 48dp. The selected state is shown by an underline and a
 * change of text color. The weight stays Bold in both states.
 */
@Composable
internal fun TabItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(48.dp)
            .defaultMinSize(minHeight = 40.dp)
            .clickable { onClick() }
            // 선택된 탭 하단 표시선
            .drawBehind {
                // drawBehind comes before the horizontal padding, so size here spans the full tab
                // width including that padding, and the underline runs under it.
                if (selected) {
                    // The line sits on y = size.height, the bottom edge. strokeWidth converts 2dp
                    // to pixels for the current density, and the stroke is centered on that edge.
                    drawLine(
                        color = Color(4279900702),
                        start = Offset(0f, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = 2.dp.toPx()
                    )
                }
            }
            .padding(horizontal = ThemeDimens.extraSmall),

        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = if (selected) LocalTheme.current.textPrimary else Color(4289705406),
                fontSize = DimensionUtil.toSp(16),
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.fontFamily,
                lineHeight = DimensionUtil.toSp(24)
            )
        )
    }
}

/**
 * Tabs are matched to selectedIndex by position. If the index is not in the list, no tab is
 * underlined. The reset button sits outside the scrolling area, so it stays pinned at the end
 * while the tabs scroll.
 */
@Composable
fun TabRowWithReset(
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    onReset: () -> Unit
) {
    // The scroll state is remembered across recompositions, so the strip keeps its offset when the
    // selection changes and the tabs are redrawn.
    val scrollState = rememberScrollState()

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomStart
    ) {
        // The Divider is drawn first and aligned BottomStart, so it lies along the bottom edge
        // beneath the Row. A selected tab's underline paints over it.
        Divider(color = Color(4293322986), thickness = 1f)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the tabs only the width left after the reset box is measured, so
            // tabs scroll under the fixed button. padding comes after horizontalScroll, so the
            // side padding scrolls with the content.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(scrollState)
                    .padding(horizontal = ThemeDimens.large)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(ThemeDimens.large)) {
                // Each tab reports its own index i, so duplicate titles still select the right
                // position.
                tabs.forEachIndexed { i, tap ->
                    TabItem(
                        title = tap,
                        selected = (i == selectedIndex),
                        onClick = { onTabSelected(i) }
                    )
                }
            }

            Box(
                contentAlignment = Alignment.Center
            ) {
                // offset moves only the drawing, not the layout. The 32dp gradient is painted 22dp
                // to the left, overlapping the end of the tab strip without taking up space.
                Image(
                    painter = painterResource(R.drawable.bg_reset_gradient),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .offset(x = (-22).dp)
                )

                // The padding is applied after clickable, so the top, end and bottom padding is
                // part of the reset tap area. There is no start padding.
                Box(
                    modifier = Modifier
                        .clickable { onReset() }
                        .padding(
                            top = ThemeDimens.medium,
                            end = ThemeDimens.medium,
                            bottom = ThemeDimens.medium
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // tint = Color.Unspecified keeps the drawable's own colors instead of applying
                    // a single tint.
                    Icon(
                        painter = painterResource(R.drawable.system_main_reset),
                        contentDescription = "초기화",
                        modifier = Modifier.size(32.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

@JvmName("Divider") // the name the lowered restart lambda calls (a Color parameter mangles it)
@Composable
internal fun Divider(
    modifier: Modifier = Modifier,
    color: Color,
    thickness: Float = 1f
) {
    // thickness is a plain Float turned into dp, so the default 1f gives a 1dp line across the
    // full available width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness.dp)
            .background(color))
}

/**
 * The caller must always pass modifier, iconRes and enabled. When disabled, clicks are ignored
 * through clickable(enabled), the background and border switch to fixed literals, and the content
 * is faded.
 */
@Composable
fun IconTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    iconRes: Int,
    enabled: Boolean
) {
    val bgColor = if (enabled) Color.White else Color(4294375416)

    Box(
        modifier = modifier
            .height(40.dp)
            .background(
                color = bgColor,
                shape = RoundedCornerShape(Spacing.small)
            )
            .border(
                width = 1.dp,
                color = Color(if (enabled) 4292204764 else 4293322986),
                shape = RoundedCornerShape(Spacing.small)
            )
            .clickable(enabled) { onClick() }
            .padding(horizontal = ThemeDimens.medium),
        contentAlignment = Alignment.Center
    ) {
        // alpha sits on the inner Row, so only the text and icon fade to 0.4 when disabled. The
        // background and border keep full opacity.
        Row(
            modifier = Modifier.alpha(if (enabled) 1f else 0.4f),
            horizontalArrangement = Arrangement.spacedBy(ThemeDimens.extraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 텍스트
            Text(
                text = text,
                style = TextStyle(
                    color = LocalTheme.current.textSecondary,
                    fontSize = DimensionUtil.toSp(14),
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.fontFamily,
                    lineHeight = DimensionUtil.toSp(20)
                )
            )

            // 아이콘
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = LocalTheme.current.textPrimary,
                modifier = Modifier.size(14.dp)
            )
        }
    }
}

/**
 * The title always shows. The count appears only when both selected and total are non-null. For
 * example, selected = 3 and total = 10 render "3" followed by "/10".
 */
@Composable
fun TitleWithCount(title: String, selected: Int? = null, total: Int? = null) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ThemeDimens.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = LocalTheme.current.textPrimary,
                fontSize = DimensionUtil.toSp(18),
                fontWeight = FontWeight.Bold,
                fontFamily = Typography.fontFamily,
                lineHeight = DimensionUtil.toSp(26)
            )
        )
        // 빈 값은 선택한 카운트를 표시하지 않음
        if (selected != null && total != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When zero items are selected, the number takes the same grey literal as the
                // "/total" part.
                Text(
                    text = selected.toString(),
                    style = TextStyle(
                        color = if (selected == 0) Color(4287929256) else LocalTheme.current.textPrimary,
                        fontSize = DimensionUtil.toSp(13),
                        fontWeight = FontWeight.Medium,
                        fontFamily = Typography.fontFamily,
                        lineHeight = DimensionUtil.toSp(20)
                    ),
                )
                Text(
                    text = "/${total}",
                    style = TextStyle(
                        color = Color(4287929256),
                        fontSize = DimensionUtil.toSp(13),
                        fontWeight = FontWeight.Medium,
                        fontFamily = Typography.fontFamily,
                        lineHeight = DimensionUtil.toSp(20)
                    ),
                )
            }
        }
    }
}

/**
 * The clickable modifier is not gated on enabled, so onClick fires in both states. enabled only
 * changes the border, text color, arrow drawable and arrow tint. The caller supplies the shape,
 * which is used for both the background and the border.
 */
@Composable
fun DropdownSelector(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: RoundedCornerShape
) {
    Box(
        modifier = modifier
            .height(52.dp)
            .background(
                color = Color.White,
                shape = shape
            )
            .border(
                width = 1.dp,
                color = if (enabled) Color(4279900702) else Color(4292204764),
                shape = shape
            )
            .clickable { onClick() }
            .padding(horizontal = ThemeDimens.large),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 텍스트
            val textColor = if (enabled) Color(4279900702) else Color(4287929256)
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = DimensionUtil.toSp(15),
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.fontFamily,
                    lineHeight = DimensionUtil.toSp(22)
                )
            )

            // 아이콘
            val resId = if (enabled) R.drawable.system_select_arrow_down_active else R.drawable.system_select_arrow_down_deactive
            // The tint is applied over whichever arrow drawable resId picked, so the drawable and
            // its color switch together on enabled.
            val selectColor = if (enabled) Color(4279900702) else Color(4289705406)
            Icon(
                painter = painterResource(resId),
                contentDescription = "선택",
                tint = selectColor,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
