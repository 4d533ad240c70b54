// Stand-in for the suspend lambda of Compose foundation's lazy-layout scroll-to-index action (private
// in the real library) under its short name: run in a coroutine, it scrolls the node's state to the
// index.
package m0

import app.compose.lazy.LazyLayoutSemanticsModifierNode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("ClassName")
class `m1_2$a`(
    private val node: LazyLayoutSemanticsModifierNode,
    private val index: Int,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (node.scrollToItem as Function2<Int, Continuation<Unit>, Any?>).invoke(index, continuation)
}
