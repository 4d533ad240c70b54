package c2

import androidx.compose.ui.focus.FocusManager

/** x is clearFocus. */
fun FocusManager.x(force: Boolean) = clearFocus(force)
