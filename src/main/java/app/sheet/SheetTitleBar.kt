/*
 * Draws the title and close icon as overlapping children of one Box, aligned centre and end, so
 * the title stays centred whatever the icon's width.
 */
package app.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.sp
import com.tellania.app.R
import design.theme.Typography

/** A bottom sheet's title row: the title centred, a close icon at the end that calls [onClose]. */
@Composable
fun SheetTitleBar(title: String, onClose: () -> Unit) {
    // Fixed 56dp height with 20dp side padding; the icon sits inside that padding rather than at
    // the edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 20.dp)
    ) {
        // Nothing reserves space for the icon, so a title wide enough can run under it.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = Color(0xFF222222),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Typography.fontFamily
            )
        )
        // clickable comes after size, so the touch area is the 24dp icon; the content description
        // gives screen readers a label.
        Icon(
            painter = painterResource(R.drawable.system_close),
            contentDescription = "닫기",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp)
                .clickable { onClose() },
            tint = Color(0xFF222222)
        )
    }
}
