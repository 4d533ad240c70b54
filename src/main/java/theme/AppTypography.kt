package theme

import androidx.compose.ui.text.TextStyle
import design.theme.Typography

/** Text styles of the app's dialogs, from the app's type scale (design.theme.Typography). */
object AppTypography {
    /** A dialog's centred title: the scale's bold 18/26 style. */
    val dialogTitle: TextStyle = Typography.body
}
