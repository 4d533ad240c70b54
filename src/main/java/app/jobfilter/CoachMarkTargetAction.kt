/*
 * Dismisses the coach-mark overlay and then runs its target action, in that order, so the target
 * never runs while the overlay's state is still visible.
 */
package app.jobfilter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.dispatch.ObjectSwitchSupplierD

/**
 * The coach mark's confirm: the overlay goes (its state and its view on the root), then the coach
 * mark's target runs (ObjectSwitchSupplierD kind 3: the location agreement if it is pending).
 */
class CoachMarkTargetAction(
    private val context: CoachMarkContext,
    private val composeView: ComposeView,
    private val coachMarkTarget: ObjectSwitchSupplierD,
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        // The root may be null, and then only the state is cleared; the target still runs after
        // it.
        context.rootViewProvider.invoke()?.removeView(composeView)
        coachMarkTarget.invoke()
    }
}
