/*
 * Supplies a background color from a style: the default style's bgColor, replaced by the dark
 * style's bgColor when the theme allows dark mode.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import ad.BackgroundColorOption
import ad.ThemeMode
import ad.ThemeOption
import callback.isDarkThemeAllowed
import com.naver.gfpsdk.internal.Style
import app.toolkit.ColorParser

internal class ThemeBackgroundColorProvider(
    val theme: ThemeOption<*>?,
    val style: Style?,
) : BackgroundColorOption {

    override fun getBackgroundColor(context: Context): Int? = runCatching {
        var backgroundColor: Int? = style?.defaultStyle?.bgColor?.run(ColorParser::parseColor)

        // A dark style without bgColor keeps the default color; any exception, such as from the
        // ThemeMode cast, makes the result null.
        if (theme != null && context.isDarkThemeAllowed(theme as ThemeMode)) {
            backgroundColor =
                style?.darkStyle?.bgColor?.run(ColorParser::parseColor) ?: backgroundColor
        }

        backgroundColor
    }.getOrNull()
}
