/*
 * Shows a ConfirmButton while a local visible flag holds true, and makes its click handler a
 * CoachMarkTargetAction built from the context, the view, the target and that flag.
 */
package app.jobfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.velvefen.ConfirmButton
import app.dispatch.ObjectSwitchSupplierD

class CoachMarkOverlayContent(
    private val context: CoachMarkContext,
    private val composeView: ComposeView,
    private val coachMarkTarget: ObjectSwitchSupplierD
) {
    @Composable
    operator fun invoke() {
        // The action receives this state, so whatever value it sets decides whether the button is
        // drawn on the next composition.
        val visible = remember { mutableStateOf(true) }
        if (visible.value) {
            ConfirmButton(
                onClick = remember(context, composeView, coachMarkTarget) {
                    CoachMarkTargetAction(
                        context = context,
                        composeView = composeView,
                        coachMarkTarget = coachMarkTarget,
                        visible = visible
                    )
                }
            )
        }
    }
}
