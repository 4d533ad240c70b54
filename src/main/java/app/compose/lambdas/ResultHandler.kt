/*
 * Handles one result in one of two ways, chosen by index. Index 0 reads an Animatable's value and
 * derives a ratio of two extents for a graphics layer. Any other index passes the string to text
 * handling with the login activity's context.
 */
package app.compose.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.tellania.app.ui.login.ActLoginExecution
import app.text.TextHandling

internal class ResultHandler(
    private val callback: Any,
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (index) {
            0 -> {
                val channel = callback as Animatable<*, *>
                val scope = result as GraphicsLayerScope
                val floatValue: Float = (channel.d() as Number).toFloat()

                val dx = LayerScaling.targetExtent(scope, floatValue)
                val dy = LayerScaling.currentExtent(scope, floatValue)

                // dx 50 over dy 100 gives 0.5; a zero dy gives 1 instead of an infinite or NaN
                // ratio.
                scope.u(if (dy == 0f) 1f else dx / dy)
                scope.S(LayerScaling.scaleOrigin)
            }

            else -> {
                val controller = callback as ActLoginExecution
                val translatedText = result as String
                TextHandling.handleText(
                    translatedText,
                    "text",
                    controller.activityContext,
                    translatedText,
                )
            }
        }
    }
}
