/*
 * Composable body used by ProvideTheme. Unless the low changed bits equal 2 and the composer can
 * skip, it wraps the content in StyledContent with the palette's colors. Otherwise it skips its
 * group.
 */
package app.ui.compose2

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer

import androidx.compose.runtime.internal.ComposableLambda

import styling.StyledContent

import theme.ThemePalette

class ThemeContent(
    @JvmField val theme: ThemePalette,
    @JvmField val content: ComposableLambda,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(group: Any?, changed: Any?) {
        val composer = group as Composer
        if (((changed as Number).toInt() and 3) != 2 || !composer.skipping) {
            StyledContent.wrap(this.theme.colors(), null, null, this.content, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
