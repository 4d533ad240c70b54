package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import animation2.AnimationStateFactory
import animation2.TwoWayConverter
import animation2.TypedAnimationSpec
import graphics.ButtonColors
import runtime.MutableStateHolder

@Composable
fun animateColor(
    color: Long,
    animationSpec: TypedAnimationSpec<ButtonColors>,
    label: String = "ColorAnimation"
): MutableStateHolder<ButtonColors> {
    // The converter depends only on the color space, so it is remembered per color space.
    val converter = remember(ButtonColors(color).colorSpace) {
        ColorConverters.colorToVector.invoke(ButtonColors(color).colorSpace) as TwoWayConverter<ButtonColors, *>
    }
    // The animated state starts at the given color and converts through the converter remembered
    // for that color space.
    return AnimationStateFactory(ButtonColors(color), converter, animationSpec, null, label)
}
