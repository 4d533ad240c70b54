package app.ui.compose2

/** Light or dark variant of a theme palette; LocalThemeMode defaults to LIGHT. */
enum class ThemeMode { LIGHT, DARK }
