/*
 * Maps one argument by tag: 0 turns an Int into a one-component vector, 1 wraps an Int in
 * WeightValue, and 4 wraps a Map in MapWrapper. Every other tag ignores the argument and returns
 * Unit.
 */
package animation2

import source.MappingSource
import store.MapWrapper
import text.WeightValue

class MappingAction(private val tag: Int) :
    Function1<Any?, Any?> {

    // Always selects the third branch, whatever tag is given.
    constructor(tag: Int, source: MappingSource) : this(2)

    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                // A null or non-Int argument fails the cast; for example, 3 becomes
                // Vector1D(3.0f).
                Vector1D((p1 as Int).toFloat())
            }

            1 -> {
                WeightValue(p1 as Int)
            }

            2 -> {
                Unit
            }

            3 -> {
                Unit
            }

            4 -> {
                MapWrapper(p1 as Map<*, *>)
            }

            5 -> {
                Unit
            }

            else -> {
                Unit
            }
        }
    }

}
