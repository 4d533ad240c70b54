/*
 * Draws the coach-mark overlay (CoachMarkOverlayContent) inside AppTheme and, on every composition
 * of invoke, stores false under the FIRST_MAIN_COACH_MARK_V2 preference.
 */
package app.jobfilter

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.edit
import app.ui.compose2.AppTheme
import app.util.PrefsUtil
import app.dispatch.ObjectSwitchSupplierD

class CoachMarkDismissContent(
    private val context: CoachMarkContext,
    private val composeView: ComposeView,
    private val coachMarkTarget: ObjectSwitchSupplierD
) {

    @Composable
    operator fun invoke() {

        AppTheme {
            CoachMarkOverlayContent(
                context = context,
                composeView = composeView,
                coachMarkTarget = coachMarkTarget
            ).invoke()
        }

        val key = "FIRST_MAIN_COACH_MARK_V2"
        // The write sits in the composable body rather than in an effect, so it repeats on each
        // recomposition; edit with no commit argument applies it asynchronously.
        PrefsUtil.mPreferences.edit {
            putBoolean(key, false)
        }
    }
}
