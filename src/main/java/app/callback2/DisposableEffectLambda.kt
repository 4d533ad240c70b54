/*
 * Serves as the block of a DisposableEffect. Each run returns a new SheetStateDisposable built
 * from the view model and the callback state, and that result's dispose runs when the effect
 * leaves.
 */
package app.callback2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposableEffectLambda(
    val viewModel: JoinViewModel,
    val callbackState: MutableState<*>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * A new result is created on every invocation and never reused.
     */
    override fun invoke(value: DisposableEffectScope): DisposableEffectResult {
        return SheetStateDisposable(
            viewModel,
            callbackState
        )
    }
}
