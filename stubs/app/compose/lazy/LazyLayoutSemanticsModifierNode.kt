// Stand-in for Compose foundation's LazyLayoutSemanticsModifierNode (private in the real library):
// what MultiActionFunction kind 2 (its scroll-to-index action) reads - the item
// provider (n0, for the item count), the node's coroutine scope (H1) and the state's scroll step.
package app.compose.lazy

import kotlinx.coroutines.CoroutineScope

class LazyLayoutSemanticsModifierNode(
    @JvmField var n0: () -> Items,
    private val scope: CoroutineScope,
    @JvmField val scrollToItem: suspend (Int) -> Unit
) {
    interface Items {
        val itemCount: Int
    }

    fun H1(): CoroutineScope = scope
}
