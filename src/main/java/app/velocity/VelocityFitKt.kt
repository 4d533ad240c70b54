/*
 * Feeds movement samples into a VelocityTracker2D and fits polynomials by least squares. When
 * q_2.b holds, addPosition clears both axis fitters. Unless q_2.d holds, it adds the historical
 * positions and then the current one. When q_2.d holds, it clears the fitters if more than 40 ms
 * passed since lastTime. solveLeastSquares orthonormalises the Vandermonde rows, then
 * back-substitutes.
 */
package app.velocity

import d2.d_2

import r2.a0_2
import r2.q_2

import kotlin.math.sqrt

private const val WindowSizeMillis = 40L

fun VelocityCalculator.addPosition(
    movement: a0_2,
    maximumVelocity: Long,
) {
    val xTracker = tracker.xTracker
    val yTracker = tracker.yTracker
    if (q_2.b(movement)) {
        xTracker.resetTracking()
        yTracker.resetTracking()
        tracker.lastTime = 0L
    }
    var currTime = movement.b
    // iterate through historical values
    if (!q_2.d(movement)) {
        (movement.k ?: emptyList()).forEach {
            tracker.addMovement(it.a, d_2.e(it.c, maximumVelocity))
        }
        val currentPosition: Long = d_2.e(movement.l, maximumVelocity)
        tracker.addMovement(currTime, currentPosition)
    }

    // On release, reset the touch points if the last event time is further back than
    // WindowSizeMillis.
    if (q_2.d(movement)) {
        if (currTime - tracker.lastTime > WindowSizeMillis) {
            xTracker.resetTracking()
            yTracker.resetTracking()
            tracker.lastTime = 0L
        }
    }
    // This is set after the gap check, because the check must compare against the previous event's
    // time.
    tracker.lastTime = currTime
}

private fun LeastSquaresFitter.resetTracking() {
    // Empties the fitter only. Callers reset lastTime separately.
    samples.fill(null)
    count = 0
}

/**
 * Fits a polynomial of degree at most 2 to the first [sampleCount] points and stores the
 * coefficients in [b].
 */
fun solveLeastSquares(
    x: FloatArray,
    y: FloatArray,
    sampleCount: Int,
    b: FloatArray
) {
    if (sampleCount == 0) {
        u2.a_2.a("At least one point must be provided")
    }

    var degree = 2
    // The degree drops with fewer points: one point fits a constant, two fit a line, and three or
    // more fit a quadratic.
    if (2 >= sampleCount) {
        degree = sampleCount - 1
    }
    val m = degree + 1
    val n = sampleCount

    // Vandermonde matrix
    val vandermonde = Array(m) { FloatArray(n) }

    // Row i holds x to the power i for each sample. For example, x=2 gives 1, 2, 4.
    for (h in 0 until n) {
        vandermonde[0][h] = 1.0f
        for (i in 1 until m) {
            vandermonde[i][h] = vandermonde[i - 1][h] * x[h]
        }
    }

    val orthoNormBasis = Array(m) { FloatArray(n) }
    val tempV = Array(m) { FloatArray(m) }

    for (h in 0 until m) {
        // set the orthonormal basis
        val v = orthoNormBasis[h]
        vandermonde[h].copyInto(v, 0, 0, n)

        // Modified Gram-Schmidt: each projection is taken from the already-reduced v.
        for (i in 0 until h) {
            val u = orthoNormBasis[i]
            val projectionLength = v.dotProduct(u)

            for (yi in 0 until n) {
                v[yi] -= u[yi] * projectionLength
            }
        }

        var norm = sqrt(v.dotProduct(v))
        // The clamp avoids dividing by zero when rows are dependent, for example when all x values
        // are equal.
        if (norm < 1e-6f) {
            norm = 1e-6f
        }

        // normalize
        val inverseNorm = 1.0f / norm
        for (yi in 0 until n) {
            v[yi] *= inverseNorm
        }

        val vt = tempV[h]
        for (i in 0 until m) {
            // tempV holds the upper-triangular R factor, so entries below the diagonal are zero.
            vt[i] = if (i < h) 0.0f else v.dotProduct(vandermonde[i])
        }
    }

    // Back substitution from the highest coefficient down. b must hold at least degree+1 entries,
    // and b[0] is the constant term.
    for (h in degree downTo 0) {
        var sum = orthoNormBasis[h].dotProduct(y)
        val vt = tempV[h]
        for (i in degree downTo h + 1) {
            sum -= vt[i] * b[i]
        }

        b[h] = sum / vt[h]
    }
}

/**
 * Sum of the element-wise products of this array and [other].
 */
fun FloatArray.dotProduct(other: FloatArray): Float {
    var product = 0.0f
    // Iterates this array's length, so other must be at least as long. Here y must hold at least
    // sampleCount values.
    for (i in indices) {
        product += this[i] * other[i]
    }
    return product
}
