/*
 * Case 0 appends the node's current layout to the given list and returns true, or returns false
 * when there is no layout holder. Any other index forwards its casts to an external call.
 */
package app.match

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.basic.TnkEmbedNewList

class TnkErrorHandler(val receiver: Any, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val node = receiver as TextInputNode
            @Suppress("UNCHECKED_CAST")
            val list = p1 as MutableList<Any?>
            if (node.state.getLayoutHolder() != null) {
                val holder = node.state.getLayoutHolder()!!
                list.add(holder.layout)
                true
            } else {
                false
            }
        }
        else -> com.tnkfactory.ad.basic.l0_2.a(receiver as TnkEmbedNewList, p1 as TnkError)
    }
}
