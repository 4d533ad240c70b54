/*
 * A bound function reference with two setters chosen by kind. Kind 0 stores a name string in a
 * JoinViewModel's input state. Any other kind applies an integer caption halo color to a map
 * Marker. The bound receiver is cast on every call, so it must match the kind.
 */
package app.ui.screen

import app.callback2.JoinViewModel
import com.naver.maps.map.overlay.Marker

class FunctionReferenceAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val ViewModel = receiver
        when (kind) {
            0 -> {
                val newName = p1 as String
                val joinViewModel = ViewModel as JoinViewModel
                joinViewModel.inputState.value = newName
                return Unit
            }

            else -> {
                // Any Number is accepted and truncated with toInt, so a Long or Double argument
                // also works.
                val haloColor = (p1 as Number).toInt()
                val marker = ViewModel as Marker
                marker.setCaptionHaloColor(haloColor)
                return Unit
            }
        }
    }
}
