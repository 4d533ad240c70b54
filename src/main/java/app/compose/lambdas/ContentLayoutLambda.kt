/*
 * Emits one layout node from a composable lambda. It builds a modifier chain from a surface
 * modifier, remembered semantics and a remembered pointer-input handler. It then creates or reuses
 * a ComposeUiNode, sets its policy, locals, key hash and modifier, and composes chasingContent
 * inside it. Remembered values are found by slot position, so both remember steps must keep their
 * order on every run.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

internal class ContentLayoutLambda(
    private val modifier: Modifier,
    private val brush: Shape,
    private val color: Color,
    private val strokeWidth: Dp,
    private val progress: Dp,
    private val chasingContent: ComposableLambda,
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // When the low two bits equal 2, no input changed and the composer may skip, keeping its
        // previous output; any other value makes the body run.
        if (!composer.shouldExecute((changedFlags and 0x3) != 0x2, changedFlags and 0x1)) {
            composer.skipToGroupEnd()
            return
        }

        val colorsContainer = SurfaceModifiers.elevatedColor(color, strokeWidth, composer)

        val density = composer.consume(LocalDensity)
        // Uses the current density, so 2.dp at density 3 gives 6 px.
        val pixelStroke = with(density) { progress.toPx() }

        val imageModifier = SurfaceModifiers.surface(pixelStroke, colorsContainer, brush, modifier)

        var semanticsBlock = composer.rememberedValue()
        // Composer.Empty marks a fresh slot, so the semantics block is built once and then reused.
        if (semanticsBlock == Composer.Empty) {
            semanticsBlock = ContainerSemantics(0)
            composer.updateRememberedValue(semanticsBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val noRippleModifier = imageModifier.semantics(
            mergeDescendants = false,
            properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit,
        )

        var pointerHandler = composer.rememberedValue()
        if (pointerHandler == Composer.Empty) {
            pointerHandler = EmptyPointerHandler
            composer.updateRememberedValue(pointerHandler)
        }
        // Because the key is the constant Unit, recomposition never restarts the handler.
        val finalModifier = noRippleModifier.pointerInput(Unit, pointerHandler as PointerInputEventHandler)

        // Single layout node that passes its minimum constraints on to the content
        val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)

        // These are read before the node group opens, so they describe this call site.
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val node = composer.materializeModifier(finalModifier)

        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A first composition creates a new node; later passes reuse the node already held in this
        // slot.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }

        val updater = Updater<ComposeUiNode>(composer)
        // Each setter runs only when inserting or when its value differs from the one stored last
        // time.
        updater.set(policy, ComposeUiNode.SetMeasurePolicy)
        updater.set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(keyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.set(node, ComposeUiNode.SetModifier)

        chasingContent.invoke(composer, 0)

        composer.endNode()
    }
}
