/*
 * Adapts a factory over ColorVector pairs to ColorSpec: each call wraps both packed Long values
 * and delegates, and isEnabled is always true.
 */
package app.animation

import animation2.TypedAnimationSpec
import geometry.ColorVector

class ColorSpecImpl(
    val animationFactory: (ColorVector, ColorVector) -> TypedAnimationSpec<ColorVector>
) : ColorSpec {

    override val isEnabled: Boolean
        get() = true

    override fun createTransition(
        initialValue: Long,
        targetValue: Long
    ): TypedAnimationSpec<ColorVector> {
        val initial = ColorVector(initialValue); val target = ColorVector(targetValue)
        return animationFactory.invoke(initial, target)
    }
}
