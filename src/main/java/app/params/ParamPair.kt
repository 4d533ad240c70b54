/*
 * Immutable holders exposed as Java fields: an index paired with any value, or an index alone.
 */
package app.params

/** An (index, value) pair as the saver branches of app/di's merged definitions save it; [Index] is the index alone. */
class ParamPair(@JvmField val index: Int, @JvmField val value: Any?) {
    class Index(@JvmField val value: Int)
}
