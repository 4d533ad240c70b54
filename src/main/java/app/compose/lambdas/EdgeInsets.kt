/*
 * Treats five Dp distances as one value: equals compares all five through DpUnit.areEqual, and
 * hashCode combines the same five.
 */
package app.compose.lambdas

import app.hash.FloatHash
import app.unit.DpUnit

class EdgeInsets(val left: Float, val top: Float, val right: Float, val bottom: Float, val gap: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EdgeInsets) {
            return false
        }
        return DpUnit.areEqual(left, other.left) && DpUnit.areEqual(top, other.top) &&
            DpUnit.areEqual(right, other.right) && DpUnit.areEqual(bottom, other.bottom) &&
            DpUnit.areEqual(gap, other.gap)
    }

    /**
     * left's hash times 31 seeds the chain, then top, right and bottom are folded in with
     * FloatHash.mix, passing 31 each time, and gap's hash is added without a further multiply.
     */
    override fun hashCode(): Int {
        val start = left.hashCode() * 31
        val withTop = FloatHash.mix(top, start, 31)
        val withRight = FloatHash.mix(right, withTop, 31)
        val withBottom = FloatHash.mix(bottom, withRight, 31)
        return gap.hashCode() + withBottom
    }
}
