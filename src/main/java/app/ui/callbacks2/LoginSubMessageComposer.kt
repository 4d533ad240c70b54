/*
 * Renders the login dialog composable for the stored msg and the sub message passed to invoke, in
 * a ComposeView laid over the activity's content. Every call adds another view.
 */
package app.ui.callbacks2

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.tellania.app.ui.login.ActLoginExecution
import androidx.compose.ui.platform.ViewCompositionStrategy

class LoginSubMessageComposer(
    @JvmField val activity: ActLoginExecution,
    @JvmField val msg: String,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val subMsg = p1 as String
        ActLoginExecution.DEFAULT_FLAG

        val composeView = ComposeView(activity.activityContext).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                com.tellania.app.ui.login.LoginDialogLambda3(activity, msg, subMsg)
            }
        }

        // android.R.id.content is the activity's content frame, so the view is added on top of the
        // existing layout.
        val rootLayout = activity.findViewById<ViewGroup>(android.R.id.content)
        rootLayout.addView(composeView)
        return Unit
    }
}
