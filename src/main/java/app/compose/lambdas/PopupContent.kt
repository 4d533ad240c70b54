package app.compose.lambdas

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer
import app.compose.ComposableLambda
import app.foundation.BoxPolicies
import app.layout.NodeCoordinates
import app.layout.PositionModifiers
import app.node.UiNode
import app.runtime.ComposeErrors
import app.runtime.MutableValue
import app.runtime.NodeUpdater
import app.ui.ComposedModifiers
import app.ui.UiAlignment
import app.ui.UiModifier

class PopupContent(val state: MutableValue<NodeCoordinates?>, val modifier: ComposableLambda) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.y(changed and 1, changed and 3 != 2)) {
            // remembered callback that stores the node's coordinates
            var callback = composer.rememberedValue()
            // Only when rememberedValue() returns Composer.a_3.a is a new ResponseHandler built and stored with
            // updateRememberedValue(). Later passes reuse the stored one.
            if (callback === Composer.a_3.a) {
                callback = ResponseHandler(state, 0)
                composer.updateRememberedValue(callback)
            }
            val onPositioned = callback as Function1<NodeCoordinates?, Unit>
            // The positioned callback writes into state through ResponseHandler kind 0, which
            // accepts null.
            val positionedModifier = PositionModifiers.onPositioned(UiModifier.Root.INSTANCE, onPositioned)
            val policy = BoxPolicies.boxPolicy(UiAlignment.Defaults.topStart, false)
            val keyHash = composer.J()
            val locals = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(composer, positionedModifier)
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
            // The key hash is stored and applied only when inserting is true or the value from rememberedValue()
            // differs from keyHash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNode.Setters.SET_MODIFIER)
            // modifier runs inside the box with flags 0.
            modifier.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
