/*
 * Cubic Bezier easing with fixed end points (0,0) and (1,1) and two control points given to the
 * constructor. getInterpolation uses Newton's method to find the curve parameter whose x equals
 * the input, then returns y at that parameter. The coefficients are recomputed on every call into
 * shared PointF fields, so calls on one instance share that scratch state.
 */
package animation

import android.graphics.PointF
import android.view.animation.Interpolator

class CubicBezierInterpolator(xControlPoint1: Float, yControlPoint1: Float, xControlPoint2: Float, yControlPoint2: Float) : Interpolator {

    val startPointF: PointF

    val endPointF: PointF

    val cubicCoefficient: PointF = PointF()

    val quadraticCoefficient: PointF = PointF()

    val linearCoefficient: PointF = PointF()

    init {
        startPointF = PointF(xControlPoint1, yControlPoint1)
        endPointF = PointF(xControlPoint2, yControlPoint2)
        // Only x is bounded; y may leave [0, 1], as in the (0.4, 1.4) instance below, whose output
        // overshoots 1.
        require(!(startPointF.x < 0.0f || startPointF.x > 1.0f)) { "startX value must be in the range [0, 1]" }
        require(!(endPointF.x < 0.0f || endPointF.x > 1.0f)) { "endX value must be in the range [0, 1]" }
    }

    override fun getInterpolation(t: Float): Float {
        // An iteration counter, not a tolerance: with the break at 14 there are at most 13 Newton
        // steps, and the loop stops sooner once the error is under 0.001.
        var epsilon = 1
        // The input itself is the first guess for the curve parameter.
        var x = t
        val end = endPointF
        val start = startPointF
        val a = cubicCoefficient
        val b = quadraticCoefficient
        val c = linearCoefficient
        // Newton's method: find the curve parameter whose x equals t.
        while (true) {
            if (epsilon >= 14) {
                break
            }
            c.x = 3 * start.x
            b.x = 3 * (end.x - start.x) - c.x
            a.x = 1 - c.x - b.x
            // Example for EASE_IN (0.42, 0, 1, 1): c.x = 1.26, b.x = 3 × 0.58 − 1.26 = 0.48, a.x =
            // 1 − 1.26 − 0.48 = −0.74, so x(1) = −0.74 + 0.48 + 1.26 = 1.
            val error = ((a.x * x + b.x) * x + c.x) * x - t
            if (Math.abs(error) < 0.001) {
                break
            }
            // Newton step: the error divided by the derivative 3a·s² + 2b·s + c.
            x -= error / ((3 * a.x * x + 2 * b.x) * x + c.x)
            epsilon++
        }
        c.y = 3 * start.y
        b.y = 3 * (end.y - start.y) - c.y
        a.y = 1 - c.y - b.y
        // The y polynomial is evaluated at the solved parameter, not at t.
        return ((a.y * x + b.y) * x + c.y) * x

    }

    companion object {

        init {
            CubicBezierInterpolator(0.66f, 0.0f, 0.33f, 1.0f)
            CubicBezierInterpolator(0.4f, 0.0f, 1.0f, 1.0f)
        }

        @JvmField
        val EASE_IN = CubicBezierInterpolator(0.42f, 0.0f, 1.0f, 1.0f)

        init {
            CubicBezierInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
            CubicBezierInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
            CubicBezierInterpolator(0.55f, 0.055f, 0.675f, 0.19f)
            CubicBezierInterpolator(0.445f, 0.0f, 0.355f, 1.0f)
            CubicBezierInterpolator(0.215f, 0.61f, 0.355f, 1.0f)
            CubicBezierInterpolator(0.0f, 0.0f, 0.4f, 1.4f)
        }
    }
}
