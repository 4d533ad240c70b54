package theme

import androidx.compose.ui.graphics.Color

/**
 * The named colours of the app's input controls and panels (text, hint, borders, error, cursor),
 * read through app.ui.compose2.LocalAppColors. Enabled, focused, disabled and error states differ.
 */
data class AppColors(
    val primaryText: Color = Color(0xFF1A1A1A),
    val text: Color = Color(0xFF1A1A1A),
    val textDisabled: Color = Color(0xFFB0B5BC),
    val textHint: Color = Color(0xFF8A9096),
    val background: Color = Color.White,
    val backgroundDisabled: Color = Color(0xFFF4F5F6),
    val border: Color = Color(0xFFDDE0E3),
    val borderFocused: Color = Color(0xFF1A1A1A),
    val borderDisabled: Color = Color(0xFFECEEF0),
    val error: Color = Color(0xFFE5483D),
    val cursor: Color = Color(0xFF1A1A1A),
    /** A checked row's check icon and label in the selection sheets (the palette's primary). */
    val checkedIconColor: Color = Color(0xFFFF6D12),
    val checkedTextColor: Color = Color(0xFFFF6D12),
)
