/*
 * Stores the arguments of one ErrorAction.render call so that call can run later as a (Composer,
 * Int) -> Unit lambda.
 */
package app.animation

import androidx.compose.runtime.Composer
import lambdas.ComposableLambda
import runtime.ComposeRuntimeUtils
import ui.ContentHolder

class ColorAnimationContent(
    val visible: Boolean,
    val holder: ContentHolder,
    val wrapper: AnimatedSlotWrapper,
    val slotModifier: AnimatedSlotModifier,
    val label: String,
    val content: ComposableLambda,
    val changedFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored changedFlags, with the lowest bit set, go
        // through updateChangedFlags.
        ErrorAction.render(visible, holder, wrapper, slotModifier, label, content, composer, ComposeRuntimeUtils.updateChangedFlags(changedFlags or 0x1))
    }
}
