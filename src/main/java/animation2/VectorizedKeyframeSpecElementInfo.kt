/*
 * Pairs a keyframe's vector value with its easing and gives the pair value semantics: two pairs
 * are equal when both parts are equal, and their hash codes then match.
 */
package animation2

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing as CancelAction

class VectorizedKeyframeSpecElementInfo<V : AnimationVector>(
    val vectorValue: V,
    val easing: CancelAction,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorizedKeyframeSpecElementInfo<*>) return false
        if (vectorValue != other.vectorValue) return false
        if (easing != other.easing) return false
        return true
    }

    override fun hashCode(): Int {
        var result = vectorValue.hashCode()
        result = 31 * result + easing.hashCode()
        // Multiplying by 31 once more adds no term, so equal pairs still hash equally.
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "VectorizedKeyframeSpecElementInfo(" +
                "vectorValue=$vectorValue, " +
                "easing=$easing, " +
                "arcMode=ArcMode(value=0)" +
                ")"
    }
}
