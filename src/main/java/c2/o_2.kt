package c2

import androidx.compose.ui.focus.FocusManager

/** Short name of Compose's FocusManager; x is clearFocus. */
typealias o_2 = FocusManager

fun FocusManager.x(force: Boolean) = clearFocus(force)
