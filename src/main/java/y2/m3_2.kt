package y2

import androidx.compose.ui.platform.SoftwareKeyboardController

/** Short name of Compose's SoftwareKeyboardController; a hides the keyboard. */
typealias m3_2 = SoftwareKeyboardController

fun SoftwareKeyboardController.a() = hide()
