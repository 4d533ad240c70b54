package app.animation

import animation2.TypedAnimationSpec
import geometry.ColorVector

/**
 * Implementations choose the spec that animates between two packed values.
 */
interface ColorSpec {
    val isEnabled: Boolean

    // Builds the animation spec used between two packed values.
    fun createTransition(initialValue: Long, targetValue: Long): TypedAnimationSpec<ColorVector>
}
