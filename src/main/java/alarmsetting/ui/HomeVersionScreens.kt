/*
 * Shows a full-screen choice between the old and the new home screen, holds the pick in local
 * state, and hands it to onClose only when the user leaves by system back or the top bar's back
 * button. drawHomeSelectionPanel owns the state and passes it down to drawVersionSelector, which
 * lays out two drawVersionItem cards. Only the new-home card reports its layout coordinates back
 * up. The panel turns those into the card's horizontal center and offsets a tooltip image below
 * the row so that it points at that card.
 */
package alarmsetting.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellania.app.R
import theme.Dimens
import design.theme.Spacing
import design.theme.Typography
import theme.LocalTheme
import topbar.BackTopBar

@Composable
fun drawHomeSelectionPanel(
    option: HomeOptionType,
    onClose: (HomeOptionType) -> Unit
) {
    // Seeded from option only on first composition; while this panel stays composed, later values
    // of option from the caller are not picked up.
    val selected = remember { mutableStateOf(option) }
    // Back returns the current pick, not the original option, so there is no cancel path: leaving
    // always commits the selection.
    BackHandler { onClose(selected.value) }
    // Kept so the new card's coordinates can be converted into this panel's local frame in the
    // callback passed to drawVersionSelector.
    val panelCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Pixels in the panel's frame; 0f means the card has not been measured yet, and the tooltip
    // offset below treats that as unknown.
    val newItemCenterX = remember { mutableStateOf(0f) }
    val panelWidth = remember { mutableStateOf(0f) }

    // onGloballyPositioned comes after the insets padding, so the panel frame starts at the same
    // left edge as the tooltip's Box. The computed offset is then in that Box's frame.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .statusBarsPadding()
            .background(Color.White)
            .onGloballyPositioned { coordinates ->
                panelCoordinates.value = coordinates
                panelWidth.value = coordinates.size.width.toFloat()
            }
    ) {
        // Same commit path as system back: the current pick goes to onClose.
        BackTopBar(onBackClick = { onClose(selected.value) })
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding)
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Title
            Text(
                text = "홈 화면 선택",
                color = LocalTheme.current.textPrimary,
                style = Typography.title.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.5).sp,
                    lineHeight = 28.sp
                )
            )
            Text(
                text = "새로운 홈으로 맞춤 알바를 더 빠르게 찾아보세요!",
                color = LocalTheme.current.textSecondary,
                style = Typography.body.copy(
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                )
            )
        }
        // Center = card's left edge relative to the panel + half its width. For example, a left
        // edge of 540 px and a width of 480 px give 780 px. If panelCoordinates is still null,
        // nothing is written, and the tooltip stays at offset 0 until a later layout pass.
        drawVersionSelector(
            option = selected.value,
            onOptionSelected = { selected.value = it },
            onNewItemPositioned = { coordinates ->
                panelCoordinates.value?.let { panel ->
                    newItemCenterX.value =
                        panel.localPositionOf(coordinates, Offset.Zero).x + coordinates.size.width / 2f
                }
            }
        )
        // Captured outside remember so the px-to-dp conversion uses the current screen density.
        val density = LocalDensity.current
        // Measured tooltip width in px; 0f until the image has been laid out once.
        val tooltipWidth = remember { mutableStateOf(0f) }
        // Shifts the tooltip so that the point at 77.6% of its width sits over the new-home item
        val tooltipOffset = remember(newItemCenterX.value, tooltipWidth.value) {
            // Keyed on both measurements, so it recomputes whenever either one changes. With a
            // center of 780 px and a tooltip width of 600 px, 780 − 465.6 = 314.4 px, which is
            // 104.8 dp at density 3. The result is not clamped, so a small center can give a
            // negative offset.
            if (newItemCenterX.value > 0f && tooltipWidth.value > 0f) {
                with(density) { (newItemCenterX.value - tooltipWidth.value * 0.776f).toDp() }
            } else {
                // Until both values are known, the tooltip sits at the left edge. Its first
                // measurement then triggers the recompute.
                0.dp
            }
        }
        // Full width so the image keeps its natural width and the x offset is measured from the
        // panel's left edge.
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.home_setting_tooltip),
                contentDescription = null,
                modifier = Modifier
                    .offset(x = tooltipOffset)
                    .onGloballyPositioned { tooltipWidth.value = it.size.width.toFloat() }
            )
        }
    }
}

/**
 * Two cards share the width equally. The old card gets no positioning callback and no badge, so
 * only the new card drives the tooltip.
 */
@Composable
fun drawVersionSelector(
    option: HomeOptionType,
    onOptionSelected: (HomeOptionType) -> Unit,
    onNewItemPositioned: (LayoutCoordinates) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        drawVersionItem(
            text = "기존 홈",
            iconRes = R.drawable.legacy_home,
            selected = option == HomeOptionType.OLD,
            showNewBadge = false,
            modifier = Modifier.weight(1f),
            onClick = { onOptionSelected(HomeOptionType.OLD) }
        )
        // onPositioned is forwarded unchanged, so the panel receives this card's raw coordinates.
        drawVersionItem(
            text = "새로운 홈",
            iconRes = R.drawable.new_home,
            selected = option == HomeOptionType.NEW,
            showNewBadge = true,
            modifier = Modifier.weight(1f),
            onPositioned = onNewItemPositioned,
            onClick = { onOptionSelected(HomeOptionType.NEW) }
        )
    }
}

/**
 * Draws one choice: a tappable card with a picture, plus a radio-and-label row. Both the card and
 * the row call the same onClick, and all selection styling comes from the selected flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawVersionItem(
    text: String,
    iconRes: Int,
    selected: Boolean,
    showNewBadge: Boolean,
    modifier: Modifier,
    onPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The callback sits before height and clip, so the reported box spans the full item width,
        // which the panel halves to find the center.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { onPositioned?.invoke(it) }
                .height(164.dp)
                .clip(RoundedCornerShape(Spacing.radius))
                .background(if (selected) Color(0xFFFBF4EF) else Color(0xFFF6F7F8))
                .then(
                    if (selected) {
                        // The plain Modifier in the other branch leaves the chain unchanged, so
                        // unselected cards have no border.
                        Modifier.border(1.dp, LocalTheme.current.accent, RoundedCornerShape(Spacing.radius))
                    } else {
                        Modifier
                    }
                )
                .clickable { onClick() },
            contentAlignment = Alignment.BottomCenter
        ) {
            // Pinned to the top-left corner. Its top-start radius matches the card's clip, and the
            // opposite corner is rounded to form a tab.
            if (showNewBadge) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .background(
                            LocalTheme.current.accent,
                            RoundedCornerShape(
                                topStart = Spacing.radius,
                                topEnd = 0.dp,
                                bottomEnd = Spacing.radius,
                                bottomStart = 0.dp
                            )
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                ) {
                    Text(
                        text = "NEW",
                        color = Color.White,
                        style = Typography.caption.copy(
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 16.sp
                        )
                    )
                }
            }
            // contentAlignment BottomCenter places the 104×140 dp picture at the bottom of the 164
            // dp card. Crop fills that box without letterboxing.
            Image(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier
                    .width(104.dp)
                    .height(140.dp),
                contentScale = ContentScale.Crop
            )
        }
        // The label row is also a tap target, with no ripple, so tapping the text selects the card
        // just as tapping the card does.
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Turning off minimum touch enforcement lets the radio keep its 20 dp size instead of
            // being padded to a larger touch area.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // With enabled set to false, the radio does not handle taps itself, and selection
                // through this row comes from the row's clickable.
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    modifier = Modifier.size(20.dp),
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = LocalTheme.current.accent,
                        unselectedColor = Color(0xFFD5D8DC)
                    )
                )
            }
            // Medium weight marks the selected label; otherwise the weight is Normal.
            Text(
                text = text,
                color = LocalTheme.current.textPrimary,
                style = Typography.caption.copy(
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                    lineHeight = 22.sp
                )
            )
        }
    }
}
