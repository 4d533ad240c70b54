package f3

/** Compose's SemanticsPropertyReceiver under its short name. */
typealias i0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
