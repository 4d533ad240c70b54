package app.obvolio

import androidx.compose.runtime.*

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import e2.n0_2
import j0.BoxLayouts

// Dimmed full-size overlay that swallows clicks without an indication
class FadeInButtonContent(
    val onClick: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        frame: Int
    ) {
        val modifier =
            Modifier
                .fillMaxSize()
                .background(n0_2.b(n0_2.b, 0.3f), RectangleShape)

        composer.startReplaceGroup(1301413703)
        var interactionSource = composer.rememberedValue()
        // A new MutableInteractionSource is made only when the value read back is the Composer.a_3.a
        // marker, and it is then handed to updateRememberedValue. Any other value is used as is.
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(1301417298)
        var clickHandler = composer.rememberedValue()
        // Same pattern for the click lambda, which forwards to this instance's onClick.
        if (clickHandler === Composer.Empty) {
            clickHandler = { onClick() }
            composer.updateRememberedValue(clickHandler)
        }
        composer.endReplaceGroup()

        BoxLayouts.a(
            modifier.clickable(
                interactionSource = interactionSource as MutableInteractionSource,
                indication = null,
                onClick = clickHandler as () -> Unit
            ),
            composer,
            0
        )
    }
}
