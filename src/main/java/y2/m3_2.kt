package y2

import androidx.compose.ui.platform.SoftwareKeyboardController

/** a hides the keyboard. */
fun SoftwareKeyboardController.a() = hide()
