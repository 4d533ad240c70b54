package c2

/** Short name of Compose's FocusRequester. */
typealias a0_2 = androidx.compose.ui.focus.FocusRequester
