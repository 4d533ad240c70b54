/*
 * Consumes target values from a channel and animates one shared Animatable toward each of them.
 * For every received value it takes at most one more pending value and wraps the chosen target
 * with the animation, the spec state and the optional finish callback. It then launches that
 * animation in the caller's scope without waiting. The loop ends only when the channel is closed.
 */
package animation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState

class AnimateValueAsStateCollector(
    private val flow: Channel<Any?>,
    private val animation: Animatable<Any?, *>,
    private val velocityState: MutableState<AnimationSpec<Any?>>,
    private val onFinishedState: MutableState<((Any?) -> Unit)?>
) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        for (value in flow) {
            // Skip to the newest pending target, if any.
            val updatedTargetValue = flow.tryReceive().getOrNull() ?: value

            val animateValueAsStateChild =
                AnimateValueAsStateChild(updatedTargetValue, animation, velocityState, onFinishedState)
            // Launching keeps the loop draining the channel; a newer animateTo on the same
            // Animatable cancels the one still running.
            coroutineScope.launch {
                animateValueAsStateChild.animate()
            }
        }
    }

    class AnimateValueAsStateChild<T>(
        private val value: T,
        private val animation: Animatable<T, *>,
        private val velocityState: MutableState<AnimationSpec<T>>,
        private val onFinishedState: MutableState<((T) -> Unit)?>
    ) {
        suspend fun animate() {
            // An unchanged target starts no animation and does not call the finish callback.
            if (value == animation.targetValue) return
            animation.animateTo(value, velocityState.value)
            // Reached only if animateTo completes without being cancelled, and receives the
            // Animatable's final value.
            onFinishedState.value?.invoke(animation.value)
        }
    }

}
