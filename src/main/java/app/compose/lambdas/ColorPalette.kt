/*
 * Treats six packed colour values as one value. equals compares them with PackedColor.equalsRaw in
 * declaration order and returns false at the first mismatch, while hashCode folds the same six
 * fields into one number.
 */
package app.compose.lambdas

import app.graphics.PackedColor
import app.hash.LongHash

class ColorPalette(
    val primary: Long,
    val secondary: Long,
    val tertiary: Long,
    val background: Long,
    val surface: Long,
    val outline: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorPalette) {
            return false
        }
        if (!PackedColor.equalsRaw(primary, other.primary)) {
            return false
        }
        if (!PackedColor.equalsRaw(secondary, other.secondary)) {
            return false
        }
        if (!PackedColor.equalsRaw(tertiary, other.tertiary)) {
            return false
        }
        if (!PackedColor.equalsRaw(background, other.background)) {
            return false
        }
        if (!PackedColor.equalsRaw(surface, other.surface)) {
            return false
        }
        if (!PackedColor.equalsRaw(outline, other.outline)) {
            return false
        }
        return true
    }

    /**
     * primary's hash times 31 seeds the chain, then secondary, tertiary, background and surface
     * are folded in that order through LongHash.mix, passing 31 each time, and outline's hash is
     * added last with no further multiply. Reordering these calls changes every hash.
     */
    override fun hashCode(): Int {
        val result = LongHash.mix(
            LongHash.mix(LongHash.mix(LongHash.mix(primary.hashCode() * 31, 31, secondary), 31, tertiary), 31, background),
            31,
            surface
        )
        return outline.hashCode() + result
    }
}
