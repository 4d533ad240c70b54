/*
 * Maps one argument by tag: 0 wraps a Dimension's value in a one-component vector, and 1 rebuilds
 * a TextSize from its saved form. The other tags return Unit; tag 3 reads isSuccessful from a
 * Retrofit Response and discards it.
 */
package animation2

import dimension.DimensionUtil
import retrofit2.Response
import saver.Savers
import unit.Dimension
import unit.SizeType
import unit.TextSize

class ResponseMapper(private val tag: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                Vector1D((p1 as Dimension).value)
            }

            1 -> {
                // A saved false stands for an unspecified size; anything else must be a list
                // holding the Float value followed by the saved size type.
                val bounds = if (p1 == false) {
                    TextSize(TextSize.UNSPECIFIED)
                } else {
                    val list = p1 as List<*>
                    val value = (list[0] as Float?)!!
                    val typeValue = list[1]
                    val type = if (typeValue != null) {
                        Savers.sizeTypeSaver.restore(typeValue) as SizeType?
                    } else {
                        null
                    }
                    // A null value or a null or unrestorable type throws at the !!; otherwise the
                    // type's packedType and the value are packed into one number.
                    TextSize(DimensionUtil.pack(type!!.packedType, value))
                }
                bounds
            }
            2 -> {
                Unit
            }
            3 -> {
                (p1 as Response<*>).isSuccessful
                Unit
            }
            else -> {
                Unit
            }
        }
    }

}
