/*
 * Computed once when the file's class loads; the confirmation dialog reads them.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.theme.Spacing
import design.theme.Typography

/*
 * Measures and text styles of the confirmation dialog (app.ads.ui.ConfirmationDialog), taken from
 * the screens' spacing scale (design.theme.Spacing) and the app's type family; the two styles
 * carry the sizes and weights their names give.
 */
val contentPadding: Dp = Spacing.large.dp
/**
 * The vertical padding, button gap and text gap all take Spacing.small, so changing that step
 * moves all three.
 */
val contentVerticalPadding: Dp = Spacing.small.dp
val buttonSpacing: Dp = Spacing.small.dp
val textSpacing: Dp = Spacing.small.dp
/**
 * Spacing.radius is already a Dp, while the other steps are numbers turned into dp.
 */
val dialogCornerRadius: Dp = Spacing.radius
val textMontserratBold17Point5 = TextStyle(fontFamily = Typography.fontFamily, fontWeight = FontWeight.Bold, fontSize = 17.5.sp)
val textMontserratMedium13Point5 = TextStyle(fontFamily = Typography.fontFamily, fontWeight = FontWeight.Medium, fontSize = 13.5.sp)
