package animation2

import androidx.compose.animation.core.CubicBezierEasing as Easing

/**
 * Holds a shared cubic-bezier easing and a shared LinearEasing, both created once on first access.
 */
object EasingConstants {
    val fastOutSlowInEasing = Easing(0.4f, 0f, 0.2f, 1f)

    val linearEasing: LinearEasing

    init {
        // Built but never kept.
        Easing(0f, 0f, 0.2f, 1f)
        Easing(0.4f, 0f, 1f, 1f)
        linearEasing = LinearEasing()
    }

}
