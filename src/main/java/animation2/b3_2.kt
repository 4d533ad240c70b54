package animation2

/** Short name of the animation core's FiniteAnimationSpec, as the lowered transitions hold it. */
typealias b3_2 = androidx.compose.animation.core.FiniteAnimationSpec<Any?>
