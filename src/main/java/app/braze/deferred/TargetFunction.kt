/*
 * Runs one of five actions picked by kind on a single target cast to that kind's type. Kinds 0 and
 * 4 make Braze calls and kind 3 makes a logger call. Kind 1 starts a job search from a
 * ProfileSetupActivity, and kind 2 builds a ScriptHandler for an ActMain.
 */
package app.braze.deferred

import actions.MainAction
import app.ui.compose.ActivityAction
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity
import com.braze.support.BrazeLogger
import handlers.ActivityErrorAction
import script.ScriptHandler

class TargetFunction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> com.braze.models.outgoing.event.a_2.b(target as com.braze.models.o_2)
            1 -> {
                val activity = target as ProfileSetupActivity
                activity.viewModel.searchJobs(
                    onSuccess = ActivityAction(activity, 3),
                    onFailure = ActivityErrorAction(activity, 1),
                )
                Unit
            }
            2 -> {
                val main = target as ActMain
                val handler = ScriptHandler(main, main, main.mainViewModel, MainAction(main, 3))
                // The callback needs the handler itself, so it is set after construction; the
                // handler is then returned.
                handler.setCallback(ActMain.HandlerCallback(main, handler))
                handler
            }
            3 -> BrazeLogger.b(target as () -> String)
            else -> com.braze.managers.a0_2.a(target as com.braze.managers.a0_2)
        }
}
