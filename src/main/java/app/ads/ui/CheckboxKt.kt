/*
 * Draws a 20dp checkbox whose whole area toggles through Compose's toggleable modifier, while the
 * caller keeps the checked state. Its look comes from the current flags: a disabled image, a
 * checked image, or a white rounded square outlined in uncheckedColor.
 */
@file:JvmName("CheckboxKt")

package app.ads.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.tellania.app.R

@JvmName("Checkbox") // the name the lowered restart lambda calls (a Color parameter mangles it)
@Composable
internal fun Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checkedColor: Color,
    uncheckedColor: Color
) {
    // The toggle only passes !checked to onCheckedChange and stores nothing, so the box stays as
    // drawn until the caller recomposes it with a new checked value.
    Box(
        modifier = modifier
            .size(20.dp)
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            ),
        contentAlignment = Alignment.Center
    ) {
        // Disabled is tested first, so a disabled box shows the same image whether it is checked
        // or not.
        when {
            !enabled -> Image(
                painterResource(R.drawable.ic_checkbox_disable),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            checked -> Image(
                painterResource(R.drawable.ic_checkbox_on2),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            else -> {
                // Fill and border use the same 4dp shape so the outline follows the rounded
                // corners.
                val shape = RoundedCornerShape(4.dp)
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.White, shape)
                        .border(1.dp, uncheckedColor, shape)
                )
            }
        }
    }
}
