package theme

import androidx.compose.ui.unit.dp

/** Spacing shared by the Compose screens. */
object Dimens {
    val horizontalPadding = 20.dp
}
