/*
 * Draws an indeterminate circular indicator on a Canvas whose size comes from a token. One
 * infinite transition drives three floats: a linear rotation of three turns per six seconds, an
 * extra keyframed rotation, and an arc-length fraction that grows and shrinks. These go to
 * SpinnerDrawAction as State objects, not values, so composition itself never reads them.
 * drawIndicatorArc paints one arc kept inside the canvas.
 */
package app.compose.lambdas

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.motion.KeyframeConfigs
import app.tokens.ColorTokens
import app.tokens.EasingTokens
import app.tokens.IndicatorTokens
import app.widgets.IndicatorSemantics

val size: Dp = IndicatorTokens.size

val spinnerEasing: Easing = EasingTokens.indicatorEasing

@Composable
internal fun Spinner(
    modifier: Modifier = Modifier,
    color: Color = ColorLookup.resolve(ColorTokens.indicatorColor),
    strokeWidth: Dp = SpinnerDefaults.strokeWidth,
    trackColor: Color = Color.Transparent,
    strokeCap: StrokeCap = SpinnerDefaults.strokeCap,
    gapSize: Dp = SpinnerDefaults.gapSize,
) {
    // Stroke width is turned into pixels here, so 4.dp at density 2.5 gives a 10 px stroke.
    val stroke = with(LocalDensity.current) { Stroke(width = strokeWidth.toPx(), cap = strokeCap) }

    val transition = rememberInfiniteTransition()
    // Three full turns per 6 second cycle
    val globalRotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1080f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 6000, easing = LinearEasing)),
    )
    val additionalRotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(keyframes(KeyframeConfigs(1))),
    )
    // Arc length fraction: grows to 0.87 halfway through the cycle, then shrinks back to 0.1
    val progressAnimation = transition.animateFloat(
        initialValue = 0.1f,
        targetValue = 0.87f,
        animationSpec = infiniteRepeatable(
            keyframes {
                durationMillis = 6000
                // A using clause sets the easing for the interval starting at its keyframe, so the
                // shrink from 3000 to 6000 ms is eased and the growth from 0 ms keeps linear
                // easing.
                0.87f at 3000 using spinnerEasing
                0.1f at 6000
            }
        ),
    )

    // Keeps one draw action across recompositions. The State keys stay the same instances while
    // the transition lives, so animation frames never rebuild it.
    val onDraw = remember(progressAnimation, globalRotation, additionalRotation, trackColor, stroke, color) {
        SpinnerDrawAction(
            progressAnimation,
            strokeCap,
            gapSize,
            strokeWidth,
            globalRotation,
            additionalRotation,
            trackColor,
            stroke,
            color,
        )
    }
    Canvas(
        modifier.semantics(mergeDescendants = true, properties = IndicatorSemantics(0)).size(size),
        onDraw,
    )
}

// Draws an arc inset by half the stroke width so the stroke stays inside the bounds
internal fun DrawScope.drawIndicatorArc(startAngle: Float, sweep: Float, color: Color, stroke: Stroke) {
    val halfStroke = stroke.width / 2
    // this.size is the DrawScope size, not this file's size Dp. Only width is used, so with a 48
    // px width and a 4 px stroke the arc is 44 px square at offset (2, 2).
    val arcSize = this.size.width - 2 * halfStroke
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(halfStroke, halfStroke),
        size = Size(arcSize, arcSize),
        style = stroke,
    )
}
