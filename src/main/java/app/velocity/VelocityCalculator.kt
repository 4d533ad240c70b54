/*
 * Evaluates the x and y fitters with two values drawn from maximumVelocity and packs both results
 * into one Long with v_2.a.
 */
package app.velocity

import u3.u_2
import u3.v_2

class VelocityCalculator {
    val tracker = VelocityTracker2D()

    fun computeVelocity(maximumVelocity: Long): Long {
        // Both derived values must be positive. Otherwise u2.a_2.b is called with a message.
        if (!(u_2.b(maximumVelocity) > 0.0f) || !(u_2.c(maximumVelocity) > 0.0f)) {
            u2.a_2.b(
                "maximumVelocity should be a positive value. You specified=" + u_2.g(maximumVelocity)
            )
        }
        return v_2.a(
            tracker.xTracker.evaluate(u_2.b(maximumVelocity)),
            tracker.yTracker.evaluate(u_2.c(maximumVelocity))
        )
    }
}
