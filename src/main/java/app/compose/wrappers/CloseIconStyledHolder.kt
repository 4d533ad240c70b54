/*
 * Keeps one composable lambda, created once under a fixed key, that draws the close drawable as a
 * 24 dp icon tinted with the primaryText color of the AppColors provided through LocalAppColors.
 * The color is read on every run that is not skipped, so the tint follows whichever AppColors the
 * calling tree supplies.
 */
package app.compose.wrappers

import androidx.compose.runtime.*

import com.tellania.app.R
import app.ui.compose2.LocalAppColors
import theme.AppColors

/**
 * Close icon tinted with the theme's text color.
 */
object CloseIconStyledHolder {
    @JvmField
    val closeIconStyled = q1.ComposableLambdaInstance(518202336, CloseIconStyledContent, false)

    object CloseIconStyledContent : Function2<androidx.compose.runtime.Composer, Int, Unit> {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
            // Drawing is replaced by skipToGroupEnd() only when changed's low two bits equal 2 and skipping is true.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val painter = d3.b_2.a(R.drawable.system_close, 6, composer)
                composer.startReplaceGroup(-1060002079)
                // The cast requires the provided value to be an AppColors; any other value throws
                // ClassCastException.
                val colors = composer.M(LocalAppColors) as AppColors
                composer.endReplaceGroup()
                val tint = colors.primaryText.value.toLong()
                f1.d0_2.a(
                    painter,
                    "\ub2eb\uae30",
                    androidx.compose.foundation.layout.b_2.i(androidx.compose.ui.Modifier, 24f),
                    tint,
                    composer,
                    440,
                    0
                )
            }
        }
    }
}
