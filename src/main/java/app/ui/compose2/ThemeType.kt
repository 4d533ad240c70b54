package app.ui.compose2

/**
 * Which palette family AppTheme picks from; with ThemeMode it selects one of app.theme's palettes.
 * LocalThemeType defaults to THEME_PRIMARY, the app's own palette.
 */
enum class ThemeType { THEME_PRIMARY, THEME_MATERIAL, THEME_HIGH_CONTRAST }
