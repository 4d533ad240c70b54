package app.text.style

/** The app's name for Compose's text style. */
typealias TextStyle = androidx.compose.ui.text.TextStyle
