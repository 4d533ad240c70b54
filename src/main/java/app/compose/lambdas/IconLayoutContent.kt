/*
 * Emits one box layout node, sized from PopupLayout constants plus size and padded with
 * PopupLayout.contentPadding. Inside that node it provides a content colour and a text style to a
 * child lambda. The style comes from the composition's TypeScale, picked by the ordinal of
 * ComponentTokens.labelType. The composer calls keep a fixed order: start the node, create or
 * reuse it, run the setters, run the child lambda, then endNode. All of these are skipped together
 * when composer.y returns false.
 */
package app.compose.lambdas

import androidx.compose.runtime.*

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import app.compose.ComposableLambda
import app.foundation.BoxPolicies
import app.foundation.Paddings
import app.graphics.PackedColor
import app.node.UiNode
import app.runtime.ComposeErrors
import app.runtime.LocalProviders
import app.runtime.NodeUpdater
import app.runtime.ProvidedLocal
import app.tokens.ComponentTokens
import app.ui.ComposedModifiers
import app.ui.UiAlignment
import app.ui.UiModifier

/**
 * size feeds the node's size modifier, color becomes the provided content colour, and modifier is
 * the lambda run as the node's child content.
 */
class IconLayoutContent(val size: Float, val color: Long, val modifier: ComposableLambda) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit of changed, and whether its two low bits differ from 2, are passed to
        // composer.y; a false result skips the whole group in the else branch.
        if (composer.y(changed and 1, changed and 3 != 2)) {
            // b_2.k receives PopupLayout's minimum width and height, then size, then NaN for its
            // last dimension; the result is then wrapped with PopupLayout.contentPadding.
            val boxModifier = Paddings.padding(
                b_2.k(UiModifier.Root.INSTANCE, PopupLayout.minWidth, PopupLayout.minHeight, size, Float.NaN),
                PopupLayout.contentPadding
            )
            val policy = BoxPolicies.boxPolicy(UiAlignment.Defaults.topStart, false)
            val keyHash = composer.J()
            val locals = composer.currentCompositionLocalMap
            // The modifier is materialized before the node is started, and the result reaches the
            // node only through SET_MODIFIER below.
            val materialized = ComposedModifiers.materialize(composer, boxModifier)
            val constructor = UiNode.Setters.CONSTRUCTOR
            // invalidApplier runs before startReusableNode() when applier returns null, so no node is started in that
            // case.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            // emit the layout node and apply its setters
            composer.startReusableNode()
            // Only when inserting is true is the node built from CONSTRUCTOR; otherwise useNode() is called.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Policy and locals go through NodeUpdater on every pass, whereas the key hash below
            // is guarded by its own remembered-value check.
            NodeUpdater.set(composer, policy, UiNode.Setters.SET_POLICY)
            NodeUpdater.set(composer, locals, UiNode.Setters.SET_LOCALS)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            // The key hash is stored and applied only when inserting is true or the stored value
            // differs, so an unchanged hash is not re-applied.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.Setters.SET_MODIFIER)
            // Only the ordinal of labelType is used. The when below maps ordinals 0 through 29
            // onto thirty TypeScale styles in a fixed order; for example, ordinal 9 selects
            // labelLarge. Adding or reordering entries in that enum shifts which style is chosen.
            val token = ComponentTokens.labelType
            // The value composer.M returns for TypeScaleLocal.local is cast to TypeScale, and any
            // other type makes the cast throw.
            val typeScale = composer.M(TypeScaleLocal.local) as TypeScale
            // resolve the text style that belongs to the token
            val style = when (token.ordinal) {
                0 -> typeScale.bodyLarge
                1 -> typeScale.bodyMedium
                2 -> typeScale.bodySmall
                3 -> typeScale.displayLarge
                4 -> typeScale.displayMedium
                5 -> typeScale.displaySmall
                6 -> typeScale.headlineLarge
                7 -> typeScale.headlineMedium
                8 -> typeScale.headlineSmall
                9 -> typeScale.labelLarge
                10 -> typeScale.labelMedium
                11 -> typeScale.labelSmall
                12 -> typeScale.titleLarge
                13 -> typeScale.titleMedium
                14 -> typeScale.titleSmall
                15 -> typeScale.bodyLargeEmphasized
                16 -> typeScale.bodyMediumEmphasized
                17 -> typeScale.bodySmallEmphasized
                18 -> typeScale.displayLargeEmphasized
                19 -> typeScale.displayMediumEmphasized
                20 -> typeScale.displaySmallEmphasized
                21 -> typeScale.headlineLargeEmphasized
                22 -> typeScale.headlineMediumEmphasized
                23 -> typeScale.headlineSmallEmphasized
                24 -> typeScale.labelLargeEmphasized
                25 -> typeScale.labelMediumEmphasized
                26 -> typeScale.labelSmallEmphasized
                27 -> typeScale.titleLargeEmphasized
                28 -> typeScale.titleMediumEmphasized
                29 -> typeScale.titleSmallEmphasized
                else -> throw NoWhenBranchMatchedException()
            }
            // Both locals are provided together around the child lambda: color is wrapped in a
            // PackedColor and paired with the chosen style.
            LocalProviders.provide(
                arrayOf<ProvidedLocal>(
                    ContentLocals.contentColor.provides(PackedColor(color)),
                    TextLayout.styleLocal.provides(style)
                ),
                modifier,
                composer,
                8
            )
            // endNode closes the node opened by startReusableNode. It must come after the child
            // lambda so that the child's content is emitted inside this node.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
