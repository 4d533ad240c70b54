/*
 * Acts as a one-argument function whose kind picks the action: log a throwable, box a float,
 * return a bound setter, or only check the argument's type.
 */
package notifications

import app.util.Logger2

import results.Result

import units.FloatWrapper

import my.SymbolScaleValue

class DispatchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind 1 returns FloatWrapper(p1), so 2.5f gives FloatWrapper(2.5f); kind 3 returns p1's
        // setSymbolPerspectiveRatio as a function; kind 2 and any unlisted kind fall to else;
        // every other path returns Unit.
        when (kind) {
            0 -> {
                p1 as Throwable?
                Logger2.printDebug("throwable$p1")
            }
            1 -> {
                val floatValue = p1 as Float
                return FloatWrapper(floatValue)
            }
            3 -> {
                p1 as SymbolScaleValue
                return p1::setSymbolPerspectiveRatio
            }
            4 -> {
                p1 as Boolean
            }
            else -> {
                p1 as Result<*>?
            }
        }
        return Unit
    }
}
