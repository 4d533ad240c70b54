// Stand-in for kotlinx.coroutines' launch in its default-argument form (BuildersKt.launch$default):
// b(scope, context, block, mask) starts block in scope, in context when one is given.
package q40

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {
    /**
     * Ignores mask, unlike launch$default, whose bits choose the default context and start.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
}
