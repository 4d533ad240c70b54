/*
 * Maps a value by kind into a float pair, a fixed ValueMapper or a wrapped saved-state handle, or
 * logs an exception; kind 2 and logging return Unit.
 */
package app.tellania.albamonz

import androidx.lifecycle.createSavedStateHandle
import animation2.ValueMapper
import app.util.Logger2
import geometry.FloatPair
import savedstate.Wrapped
import viewmodel.Source

class MappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val error = value as Throwable?
                Logger2.printException(error!!)
            }
            1 -> {
                val list = value as List<Float>
                return FloatPair(list[0], list[1])
            }
            2 -> {
                // Nothing to do for this kind.
            }
            3 -> {
                // The input value is ignored; each call creates a new ValueMapper.
                return ValueMapper(1)
            }
            else -> {
                // Any kind above 3, or a negative one, expects a Source.
                val location = value as Source
                return Wrapped(location.createSavedStateHandle())
            }
        }
        return Unit
    }
}
