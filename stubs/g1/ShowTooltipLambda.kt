// Stand-in for the suspend lambda of material3's tooltip anchor semantics (private in the real
// library): run in a coroutine, it shows the tooltip of its state.
package g1

import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShowTooltipLambda(
    private val state: TooltipState,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val show: suspend () -> Unit = { state.show() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (show as Function1<Continuation<Unit>, Any?>).invoke(continuation)
}
