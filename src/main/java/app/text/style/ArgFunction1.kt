/*
 * Runs one of four unrelated one-argument conversions, chosen by the arity code given at
 * construction: a two-element list becomes a ChartPoint, a SymbolScaleValue becomes a bound
 * setInitialCameraPosition reference, a Throwable has its stack trace printed, and a map becomes a
 * LatLng. Each branch casts its argument unchecked, so a mismatched input throws
 * ClassCastException.
 */
package app.text.style

import app.mapview.SymbolScaleValue
import com.naver.maps.geometry.LatLng
import kotlin.jvm.functions.Function1

class ArgFunction1(val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (arity) {
            0 -> {
                p0 as List<*>
                val second = p0[1]
                // A second slot holding false or null means no ranges; any other value goes
                // through the list converter.
                val ranges = if (second == false || second == null) null else (Converters.list.converter as Function1<Any?, Any?>).invoke(second) as List<*>?
                return ChartPoint(
                    ranges,
                    (p0[0] as String?)!!
                )
            }
            1 -> {
                val state = p0 as SymbolScaleValue
                return state::setInitialCameraPosition
            }
            2 -> {
                p0 as Throwable
                p0.printStackTrace()
                return Unit
            }
            else -> {
                p0 as Map<*, *>
                return LatLng(
                    p0["lat"] as Double,
                    p0["lng"] as Double
                )
            }
        }
    }
}
