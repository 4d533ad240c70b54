/*
 * Turns a value into another by kind: kind 0 logs a Throwable, kind 1 builds ScrollDefaults from
 * two Ints, kind 2 hands back the map type setter, and other kinds do nothing.
 */
package app.tellania.albamonz

import app.text.style.ScrollDefaults
import app.text.style.ScrollMath
import app.util.Logger2
import app.mapview.SymbolScaleValue

class MapperFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val error = value as Throwable?
                Logger2.printError("requestTellaniaZResume :: $error")
            }
            1 -> {
                val list = value as List<Any>
                val first = list[0] as Int
                val second = list[1] as Int
                // For example, a list of 3 and 7 passes 3 and 7 to ScrollMath.compute.
                val result = ScrollMath.compute(first, second)
                return ScrollDefaults(result)
            }
            2 -> {
                val mapView = value as SymbolScaleValue
                // The bound setter is returned uncalled, for the caller to apply later.
                return mapView::setMapType
            }
            else -> {
                // Nothing to do for this kind.
            }
        }
        // Kind 0 and unlisted kinds end here with Unit.
        return Unit
    }
}
