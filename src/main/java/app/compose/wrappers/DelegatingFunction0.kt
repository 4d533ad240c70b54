/*
 * Packs a target object and an integer selector into a zero-argument function. invoke casts target
 * to the type that selector expects and runs one action, so a target of the wrong type fails with
 * ClassCastException. Selector 0 calls target as a Function0 and 1 swaps the indication stored on
 * a b_2 node; both return Unit. Selectors 2, 3 and any other value pass target as a JSONObject,
 * String or ArrayList to a helper and return its result.
 */
package app.compose.wrappers

import app.ui.compose.b_2
import app.ui.compose.k1_2
import app.ui.compose.n1_2
import app.ui.compose.r1_2
import androidx.compose.foundation.internal.throwIllegalArgumentException
import x2.g_2
import org.json.JSONObject
import java.util.ArrayList

/**
 * Function0 that runs one of several fixed actions on [target], chosen by [kind].
 */
class DelegatingFunction0(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            1 -> {
                val node = target as b_2
                val indication = g_2.a(node, n1_2.a) as k1_2?
                if (indication !is r1_2) {
                    // A null indication also fails this check, so past this point indication is a
                    // non-null r1_2.
                    throwIllegalArgumentException("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: $indication")
                }
                val oldIndication = node.x0
                val newIndication = indication as r1_2?
                node.x0 = newIndication
                // When no indication was stored before, only x0 is set and nothing else changes.
                if (oldIndication != null && newIndication != oldIndication) {
                    val indicationNode = node.z0
                    if (indicationNode != null || !node.G0) {
                        if (indicationNode != null) {
                            node.U1(indicationNode)
                        }
                        node.z0 = null
                        node.d2()
                    }
                }
                Unit
            }
            2 -> com.braze.models.response.g_2.a(target as JSONObject)
            3 -> com.braze.storage.p_2.j(target as String)
            else -> com.braze.communication.f_2.a(target as ArrayList<*>)
        }
    }
}
