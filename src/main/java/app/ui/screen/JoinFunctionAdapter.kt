/*
 * Acts as a one-argument function reference whose call is routed by kind: kind 0 passes a callback
 * to the receiver JoinViewModel's checkMemberId, and any other kind sets the receiver Marker's
 * subCaptionMinZoom.
 */
package app.ui.screen

import app.callback2.JoinViewModel
import com.naver.maps.map.overlay.Marker
import kotlin.jvm.internal.FunctionReferenceImpl

class JoinFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val it = p1 as Function2<Boolean, String?, Unit>
                val viewModel = this.receiver as JoinViewModel
                viewModel.checkMemberId(it)
            }
            else -> {
                // The argument must be a Number, so an Int 12 becomes 12.0 for the zoom property.
                val it = (p1 as Number).toDouble()
                val marker = this.receiver as Marker
                marker.subCaptionMinZoom = it
            }
        }
        return Unit
    }
}
