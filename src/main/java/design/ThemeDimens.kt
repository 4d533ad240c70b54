/*
 * Four spacing steps are converted once from Spacing's values to Dp, when the object is first
 * used.
 */
package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import design.theme.Spacing

/** The filter sheet selectors' spacing in dp, on the screens' [Spacing] scale. */
object ThemeDimens {
    val extraSmall: Dp = Spacing.xSmall.dp
    val small: Dp = Spacing.small.dp
    val medium: Dp = Spacing.medium.dp
    val large: Dp = Spacing.large.dp
}
