/*
 * Draws a 20 dp tappable check icon whose tint alone shows the state. It keeps no state of its
 * own: a tap only reports the flipped value through onCheckedChange, and the caller must pass the
 * new checked value back before the colour changes.
 */
@file:JvmName("CheckboxKt2")

package app.ads.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

@JvmName("checkbox") // the name the lowered restart lambda calls (a Color parameter mangles it)
@Composable
fun checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checkedColor: Color,
    uncheckedColor: Color
) {
    // Both states draw the same Check icon, so this tint is the only visible difference between
    // checked and unchecked.
    val iconColor = if (checked) checkedColor else uncheckedColor
    Box(
        modifier = modifier
            .size(20.dp)
            .clickable(onClick = { onCheckedChange(!checked) }),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = if (checked) "체크됨" else "체크 안됨",
            modifier = Modifier.size(20.dp),
            tint = iconColor
        )
    }
}
