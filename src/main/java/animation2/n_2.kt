/*
 * Only durationMillis reaches tween, and the result is typed as a spec of Any? so that callers
 * animating any value type can take it.
 */
package animation2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

/** Short name of the animation core's AnimationSpecKt: c is tween (delay and easing left to their defaults). */
object n_2 {
    @JvmStatic
    fun c(durationMillis: Int, defaults: Int, marker: Any?): FiniteAnimationSpec<Any?> = tween(durationMillis)
}
