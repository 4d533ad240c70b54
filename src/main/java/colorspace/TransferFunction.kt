/*
 * Turns an encoded colour value into its linear one, either through any supplied function or
 * through Compose's parametric curve, which splits at d.
 */
package colorspace

import androidx.compose.ui.graphics.colorspace.TransferParameters
import kotlin.math.pow

/**
 * Missing from the first commit, written from its caller (app/host/ChannelHandler): a colour space's
 * transfer function, mapping an encoded value x to its linear value.
 */
fun interface TransferFunction {
    fun transfer(x: Double): Double
}

/**
 * Example: a = 1, b = 0, gamma = 2, e = 0, d = 0.5 maps 0.6 through the power branch to 0.36.
 */
object TransferMath {
    /**
     * The ICC parametric curve of Compose's [TransferParameters]: (a * x + b)^gamma + e from d on,
     * c * x + f below d.
     */
    @JvmStatic
    fun evaluate(params: TransferParameters, x: Double): Double =
        if (x >= params.d) (params.a * x + params.b).pow(params.gamma) + params.e else params.c * x + params.f
}
