/*
 * Runs one of seven bodies chosen by kind, each casting receiver and arg to the types that body
 * expects, so a receiver of the wrong type for its kind throws ClassCastException. Kinds 0, 1 and
 * 4 handle failures by falling back to the default splash or by showing an error toast. Kind 3
 * returns a newly restored NavHostController, kind 5 returns whatever BrazeLocationManager.a
 * returns, and the other kinds return Unit.
 */
package app.callback3

import android.content.Context
import android.os.Bundle
import app.ui.capture.ToastUtil
import com.tellania.app.R
import com.tellania.app.ui.calvabex.ActCalvabexChatRoom
import com.tellania.app.ui.login.ActLoginExecution
import com.braze.models.IBrazeLocation
import app.util.Logger2
import androidx.compose.runtime.collection.MutableVector
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import v2.PlaceableNode
import app.interest.MapRecruitListDialog

/** Group of single-argument lambdas, mostly error handlers; [kind] selects the body. */
class ErrorDispatchLambda(@JvmField val receiver: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = receiver as SplashViewModel
                // The throwable may be null and is only logged; the default splash screen is shown
                // whatever the error was.
                val error = arg as Throwable?
                viewModel.showSplashScreen()
                Logger2.printWarn("reqSplashAdvertise :: $error")
                return Unit
            }
            1 -> {
                val execution = receiver as ActLoginExecution
                // The toast and the finish both run only while the activity is neither finishing
                // nor marked dead; otherwise this kind does nothing.
                if (!execution.activityContext.isFinishing && execution.isActivityAlive) {
                    val context = execution.activityContext
                    val text = execution.activityContext.getString(R.string.error_306)
                    ToastUtil.show(text, "text", context, text)
                    execution.finishWithResult(false, -1)
                }
                return Unit
            }
            2 -> {
                val nodes = receiver as MutableVector<*>
                val size = nodes.size
                // The loop is bounded by size, not by the length of the vector's backing array.
                for (i in 0 until size) {
                    (nodes[i] as PlaceableNode).place()
                }
                return Unit
            }
            3 -> {
                val context = receiver as Context
                // Both navigators are registered on the new controller before any saved state is
                // restored into it.
                val controller = NavHostController(context).apply {
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                // The arg may be a null Bundle, which is passed on unchanged to restoreState.
                controller.restoreState(arg as Bundle?)
                // Unlike the other kinds, this one returns a value the caller needs: the restored
                // controller.
                return controller
            }
            4 -> {
                val room = receiver as ActCalvabexChatRoom
                val context = room.activityContext
                val text = room.activityContext.getString(R.string.error_502)
                ToastUtil.show(text, "text", context, text)
                return Unit
            }
            // The location arg may be null and is passed on as it is, and the call's result
            // becomes this lambda's result.
            5 -> return com.braze.managers.BrazeLocationManager.a(receiver as com.braze.managers.BrazeLocationManager, arg as IBrazeLocation?)
            else -> {
                // Any kind not matched above, including negative values, lands here.
                val dialog = receiver as MapRecruitListDialog
                // As the dialog's own error path: loading ends and the next scroll may load again.
                dialog.viewModel.loadingFinished()
                dialog.isScrollLoaded = false
                return Unit
            }
        }
    }
}
