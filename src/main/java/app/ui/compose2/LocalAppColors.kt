package app.ui.compose2

import androidx.compose.runtime.staticCompositionLocalOf
import theme.AppColors

/** The app's named colours for the composables below it (default set when nothing is provided). */
val LocalAppColors = staticCompositionLocalOf { AppColors() }
