package app.compose.lambdas

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer
import app.compose.ComposableLambda
import app.foundation.BoxPolicies
import app.inspect.InspectorDefaults
import app.node.UiNode
import app.runtime.ComposeErrors
import app.runtime.NodeUpdater
import app.state.StateHolder
import app.ui.ComposedModifiers
import app.ui.UiAlignment
import app.ui.UiModifier

/**
 * Box whose modifier comes from VisibleModifierFactory, with content as the receiver of modifier.
 */
class VisibilityContent(val visible: StateHolder<Boolean>, val modifier: ComposableLambda, val content: PopupScopeImpl) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.y(changed and 1, changed and 3 != 2)) {
            val inspector = InspectorDefaults.none
            // The factory receives the visible holder itself rather than its current value.
            val factory = VisibleModifierFactory(visible)
            // InspectorDefaults.none gives this composed modifier no inspector information.
            val boxModifier = ComposedModifiers.composed(UiModifier.Root.INSTANCE, inspector, factory)
            val policy = BoxPolicies.boxPolicy(UiAlignment.Defaults.topStart, false)
            val keyHash = composer.J()
            val locals = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(composer, boxModifier)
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
            // content is passed as the receiver, with flags 6.
            modifier.invoke(content, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
