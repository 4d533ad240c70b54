package font

/** The app's name for Compose's font weight. */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight
