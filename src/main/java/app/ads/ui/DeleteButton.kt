/*
 * Draws a compact grey chip showing a label and a close icon; only the icon is clickable, and it
 * calls onDelete. The label colour comes from the current theme and its size from
 * DimensionUtil.toSp(13). The JvmName annotation makes Java callers see the file's class as
 * DeleteButton.
 */
@file:JvmName("DeleteButton")

package app.ads.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tellania.app.R
import design.theme.Typography
import theme.LocalTheme
import unit.DimensionUtil

@Composable
fun deleteButton(
    text: String, 
    onDelete: () -> Unit
) {
    // The height is fixed at 32dp with 8dp side padding; the width follows the text and icon.
    Box(
        Modifier
            .height(32.dp)
            .background(Color(0xFFF6F7F8), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text uses the theme's secondary colour and the shared font family, so it follows
            // theme changes.
            Text(
                text, 
                style = TextStyle(
                    color = LocalTheme.current.textSecondary,
                    fontSize = DimensionUtil.toSp(13),
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.fontFamily
                )
            )
            // The click target is only this 16dp icon, not the whole chip. The contentDescription
            // gives screen readers a label, and the tint is a fixed grey that ignores the theme.
            Icon(
                painter = painterResource(R.drawable.ic_system_close),
                contentDescription = "삭제",
                modifier = Modifier
                    .size(16.dp)
                    .clickable { onDelete() },
                tint = Color(0xFF768091)
            )
        }
    }
}
