/*
 * The aliases add no code, so the aliased types are used as they are; v_2 only stores its two
 * values, which @JvmField exposes as Java fields.
 */
package app.text.style

/** Compose text's platform-style savers and TextRange box under the names the translator's merged lambda imports. */
typealias v1_2 = i3.v1_2
typealias h_2 = i3.h_2

/** A restored platform style: the saved packed value and its flag. */
class v_2(@JvmField val a: Long, @JvmField val b: Boolean)
