package theme

import androidx.compose.ui.unit.dp

/** Spacing shared by the Compose screens. */
object Dimens {
    val horizontalPadding = 20.dp
    /** Above a screen's title and below its bottom button. */
    val verticalPadding = 16.dp
    /** Between a screen's title block and its input field. */
    val sectionSpacing = 20.dp
    /** Inside a bottom sheet's lists and panels, between list items, and between words of a label. */
    val contentPadding = 20.dp
    val itemSpacing = 8.dp
    val textSpacing = 4.dp
}
