package app.compose.lambdas

import androidx.compose.runtime.*

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import app.compose.ComposableLambda
import app.foundation.Arrangements
import app.foundation.InsetValues
import app.foundation.Paddings
import app.foundation.RowPolicies
import app.foundation.RowScopeImpl
import app.node.UiNode
import app.runtime.ComposeErrors
import app.runtime.NodeUpdater
import app.ui.ComposedModifiers
import app.ui.UiAlignment
import app.ui.UiModifier

/**
 * Lays out a row, not a column: content is centered horizontally and vertically, with RowScopeImpl
 * as its receiver.
 */
class ColumnContent(val padding: InsetValues, val content: ComposableLambda) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.y(changed and 1, changed and 3 != 2)) {
            val minWidth = ButtonSizes.minWidth
            val minHeight = ButtonSizes.minHeight
            // The ButtonSizes minimums come first, and padding is chained onto them.
            val rowModifier = Paddings.padding(b_2.a(UiModifier.Root.INSTANCE, minWidth, minHeight), padding)
            // The row policy is built with this composer and flags 54.
            val policy = RowPolicies.rowPolicy(Arrangements.centered, UiAlignment.Defaults.centerVertical, composer, 54)
            val keyHash = composer.J()
            val locals = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(composer, rowModifier)
            val constructor = UiNode.Setters.CONSTRUCTOR
            // invalidApplier runs before startReusableNode() when applier returns null.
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
            NodeUpdater.set(composer, policy, UiNode.Setters.SET_POLICY)
            NodeUpdater.set(composer, locals, UiNode.Setters.SET_LOCALS)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            // The key hash is rewritten only when inserting is true or the stored value differs from
            // J().
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.Setters.SET_MODIFIER)
            // The shared RowScopeImpl.INSTANCE is the receiver, with flags 6.
            content.invoke(RowScopeImpl.INSTANCE, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
