package y3

/** Short name of Compose's DialogWindowProvider (the window of a Dialog's content view). */
typealias i0_2 = androidx.compose.ui.window.DialogWindowProvider
