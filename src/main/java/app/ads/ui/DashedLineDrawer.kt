/*
 * Draws a 1 dp dashed rounded-rectangle outline that fills the draw area. Because an instance is a
 * plain (DrawScope) -> Unit, it can be passed to any API that takes a draw lambda.
 */
package app.ads.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * 점선으로 된 라운드 사각형 draw 함수
 */
internal class DashedLineDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // Sizes are converted from dp to px on every draw, so they follow the density of the
        // current scope.
        val cornerRadius = 14.dp.toPx()
        val strokeWidth = 1.dp.toPx()
        val dashLength = 4.dp.toPx()
        val gapLength = 4.dp.toPx()

        // Lengths alternate as 4 dp dash then 4 dp gap, and phase 0 starts the outline on a dash.
        val pathEffect = DashPathEffect(
            floatArrayOf(dashLength, gapLength),
            0f
        ).toComposePathEffect()

        // The stroke is centred on the path, so the rectangle is inset by half the stroke and
        // shrunk by a full stroke to keep the line inside the bounds. At density 2 it starts at
        // (1,1) and is 2 px smaller each way.
        drawRoundRect(
            color = color,
            topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
            size = Size(
                width = size.width - strokeWidth,
                height = size.height - strokeWidth
            ),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = Stroke(
                width = strokeWidth,
                pathEffect = pathEffect
            )
        )
    }
}
