/*
 * Applies setter blocks to the current layout node through Compose's Updater: each call wraps the
 * composer and casts the untyped block to a receiver lambda for Updater to run.
 */
package i1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Stand-in for the Compose runtime's Updater for layout nodes: c and a set a value, b runs once
 * when the node is inserted. The blocks are ComposeUiNode's setters (x2.ComposeUiNodeSetters.a_2).
 */
@Suppress("UNCHECKED_CAST")
object LayoutNodeUpdater {
    /**
     * Updater.set runs the block only when the node is new or the value differs from the one it
     * remembered, and a block of the wrong shape fails only when it runs.
     */
    @JvmStatic
    fun <V> c(composer: Composer, value: V, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(V) -> Unit)

    @JvmStatic
    fun a(composer: Composer, value: Int, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(value, block as Any?.(Int) -> Unit)

    @JvmStatic
    fun b(composer: Composer, block: Function1<*, *>) = Updater<Any?>(composer).init(block as Any?.() -> Unit)
}
