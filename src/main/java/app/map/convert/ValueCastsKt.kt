/*
 * Unchecked casts for loosely typed values. Each numeric cast also accepts one other boxed type
 * and converts it.
 */
package app.map.convert

inline fun Any.asFloat(): Float = when (this) {
    is Double -> toFloat()
    else -> this as Float
}

/**
 * A Long is truncated to its low 32 bits, so values outside the Int range wrap.
 */
inline fun Any.asInt(): Int = when (this) {
    is Long -> toInt()
    else -> this as Int
}

inline fun Any.asDouble(): Double = when (this) {
    is Int -> toDouble()
    else -> this as Double
}

inline fun <I, O> Any.mapList(transform: (I) -> O): List<O> =
    (this as List<*>).map {
        @Suppress("UNCHECKED_CAST")
        transform(it as I)
    }

@Suppress("UNCHECKED_CAST")
inline fun Any.asBoolean(): Boolean = this as Boolean

@Suppress("UNCHECKED_CAST")
inline fun Any.asMap(): Map<Any?, Any?> = this as Map<Any?, Any?>
