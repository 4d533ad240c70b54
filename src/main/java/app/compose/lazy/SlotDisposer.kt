/*
 * Disposing clears a slot's cached composable, so LazyContentCache.contentFor rebuilds it on the
 * next call.
 */
package app.compose.lazy

import runtime.Disposable

internal class SlotDisposer(private val slot: LazyContentCache.Slot) : Disposable {
    override fun dispose() {
        slot.content = null
    }
}
