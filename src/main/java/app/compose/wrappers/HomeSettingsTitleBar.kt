/*
 * Draws the title bar for the home screen settings: a white 56dp row with a back icon and a bold
 * title, followed by a 1dp divider. Tapping the icon runs onClick through debouncedClick, with
 * debounceMs (300 ms by default) as the window.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import com.tellania.app.R
import app.state.debouncedClick
import theme.Dimens
import design.theme.Typography

@Composable
fun HomeSettingsTitleBar(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    debounceMs: Long = 300L
) {
    val safeOnClick = debouncedClick(debounceMs, onClick)
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Colours here are fixed literals rather than LocalAppColors, which BackButton uses. This
        // bar therefore stays white with dark text whatever the theme supplies.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White, RectangleShape)
        ) {
            // Start padding comes from Dimens.titleBarStartPadding, and 8dp separates the icon
            // from the title.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = Dimens.titleBarStartPadding),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click sits on this 24dp box, so only the icon area responds, not the title
                // or the rest of the bar.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { safeOnClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_title_back2),
                        contentDescription = "뒤로가기",
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF171717),
                    )
                }
                // The title is Korean for "Home screen settings". Its style overrides
                // Typography.title to 16sp bold with a 22sp line height and slightly tightened
                // letter spacing.
                Text(
                    text = "홈 화면 설정",
                    style = Typography.title.copy(
                        fontWeight = FontWeight.Bold,
                        fontSize = TextUnit(16f, TextUnitType.Sp),
                        letterSpacing = TextUnit(-0.08f, TextUnitType.Sp),
                        lineHeight = TextUnit(22f, TextUnitType.Sp)
                    ),
                    color = Color(0xFF171717)
                )
            }
        }
        // The divider comes after the bar in the Column, so the whole component is 56 + 1 = 57dp
        // tall.
        HorizontalDivider(thickness = 1.dp, color = Color(0xFFE5E5E5))
    }
}
