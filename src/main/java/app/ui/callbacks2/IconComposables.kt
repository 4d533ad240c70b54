/*
 * Holds two prebuilt composable blocks, each drawing an icon button with default button colors
 * from a fixed drawable, one from icon_id_off2 and one from icon_pw_off2. Each block skips its
 * body when the composer reports that it may skip.
 */
package app.ui.callbacks2

import androidx.compose.runtime.Composer
import app.compose.lambdas.IconButtonComposable
import com.tellania.app.R
import composable.ComposableBlock
import graphics.ButtonColors
import painter.PainterResources

object IconComposables {
    @JvmField
    val idOffIcon = ComposableBlock(-1072239537, { composer: Composer, flags: Int ->
        // Skip recomposition when nothing changed
        if ((flags and 3) == 2 && composer.skipping) {
            // Skipping the group keeps the button emitted earlier in place instead of building it
            // again.
            composer.skipToGroupEnd()
        } else {
            IconButtonComposable(
                PainterResources.painterResource2(R.drawable.icon_id_off2, 6, composer),
                null,
                null,
                ButtonColors.defaultColors,
                composer,
                3128,
                4
            )
        }
    }, false)

    /**
     * Same structure as idOffIcon; only the drawable and the group key differ.
     */
    @JvmField
    val pwOffIcon = ComposableBlock(782106000, { composer: Composer, flags: Int ->
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconButtonComposable(
                PainterResources.painterResource2(R.drawable.icon_pw_off2, 6, composer),
                null,
                null,
                ButtonColors.defaultColors,
                composer,
                3128,
                4
            )
        }
    }, false)
}
