/*
 * Both values are fixed when the object is first used, from Spacing.large and Spacing.xlarge.
 */
package design.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The onboarding screens' side padding and the gap between their sections, on the [Spacing] scale. */
object ThemeSpacing {
    val contentPadding: Dp = Spacing.large.dp
    val sectionSpacing: Dp = Spacing.xlarge.dp
}
