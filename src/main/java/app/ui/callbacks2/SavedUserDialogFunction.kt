/*
 * Shows the saved-user delete dialog as a ComposeView laid over the login activity's content,
 * using the translated cancel label received as the argument. An earlier view with the same tag is
 * removed first, so repeated calls replace the dialog rather than stacking it.
 */
package app.ui.callbacks2

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.tellania.app.ui.login.ActLogin
import composable.ComposableBlock
import composition.ViewCompositionStrategies

class SavedUserDialogFunction(
    private val login: ActLogin,
    private val idText: String,
    private val pwText: String,
    private val cancelText: String,
    private val confirmText: String
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        val translatedBtnCancel = p1 as String
        val activity = login
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val existingView = content.findViewWithTag<View>("SAVED_USER_DEL_DIALOG")
        if (existingView != null) {
            content.removeView(existingView)
        }
        val composeView = ComposeView(activity.activityContext, null, 6)
        composeView.setTag("SAVED_USER_DEL_DIALOG")

        composeView.setViewCompositionStrategy(ViewCompositionStrategies.ViewCompositionStrategyDefault)

        val dialogContent = ActLogin.LoginComposeContent(
            composeView,
            content,
            login,
            idText,
            pwText,
            cancelText,
            confirmText,
            translatedBtnCancel
        )
        composeView.setContent(ComposableBlock(-1571679556, dialogContent, true))
        // Both dimensions are -1, which is MATCH_PARENT, so the dialog covers the whole content
        // area.
        content.addView(composeView, ViewGroup.LayoutParams(-1, -1))
    }
}
