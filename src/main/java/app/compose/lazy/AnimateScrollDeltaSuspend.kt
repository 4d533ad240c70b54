/*
 * Animates the animatable held in a ScrollDeltaState to 0f, suspending until animateTo returns;
 * that lateinit field must be assigned before run is called.
 */
package app.compose.lazy

import animation2.AnimationSpecFactory
import animation2.Animations

internal class AnimateScrollDeltaSuspend(
    private val state: ScrollDeltaState
) {
    // Springs the scroll delta back to zero.
    suspend fun run() {
        val animatable = state.animatable
        val spec = AnimationSpecFactory.springSpec(0f, 400f, 0.5f, 1)
        Animations.animateTo(animatable, 0f, spec, true, null, 8)
    }
}
