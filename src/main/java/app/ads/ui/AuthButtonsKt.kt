/*
 * Lays out two clickable text labels in a centered, full-width row, with a thin vertical divider
 * between them. The caller's modifier is extended with full width and the shared horizontal
 * padding. Each label forwards its tap to its own callback, and the composable holds no state.
 */
@file:JvmName("AuthButtonsKt")

package app.ads.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.theme.Typography
import theme.Dimens

@Composable
fun authButtons(onLoginClick: () -> Unit, onJoinClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    )
 {
        // Only the text itself is clickable, so the tap target is the label's measured size and
        // not half the row. A tap here calls onLoginClick.
        Text(
            text = "아이디 로그인/회원가입",
            modifier = Modifier.clickable { onLoginClick() },
            style = TextStyle(
                color = Color(0xFF949BA8),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.fontFamily,
                lineHeight = 22.sp
            )
        )
        // The spacers on both sides of the divider reuse the row's horizontal padding value, so
        // the gaps around the divider match the row's outer inset.
        Spacer(modifier = Modifier.width(Dimens.horizontalPadding))
        // 세로 구분선
        Box(
            modifier = Modifier.width(1.dp).height(12.dp).background(Color(0xFFE6E8EA))
        )
        Spacer(modifier = Modifier.width(Dimens.horizontalPadding))
        // Same size, weight, font and line height as the first label, differing only in color. A
        // tap here calls onJoinClick.
        Text(
            text = "기업회원 로그인/회원가입",
            modifier = Modifier.clickable { onJoinClick() },
            style = TextStyle(
                color = Color(0xFF1A1A1E),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Typography.fontFamily,
                lineHeight = 22.sp
            )
        )
    }
}
