/*
 * A one-argument callback whose action depends on type: 0 passes a View to the web view activity's
 * onViewReady, 1 adds a Compose login error screen for a message, and any other type shows the
 * error_502 string as a toast. Each branch casts context and param, so a mismatched value throws
 * ClassCastException.
 */
package app.web.callback

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.login.ActLoginExecution
import app.util.ToastMaker

class UiActionFunction(
    private val context: FragmentActivity,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (type) {
            0 -> {
                context as ActCommonWebView
                param as View
                context.onViewReady(param)
                Unit
            }

            1 -> {
                context as ActLoginExecution
                param as String
                val composeView = ComposeView(context.getActivityContext()).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.Default)
                    setContent {
                        (this@UiActionFunction.context as ActLoginExecution).LoginScreenContentWithError(param)
                    }
                }
                // The Compose view is added on top of the activity's content root, and addView's
                // Unit result becomes the return value.
                context.findViewById<ViewGroup>(android.R.id.content).addView(composeView)
            }

            else -> {
                // The throwable is only cast, not read, so every error gets the same message.
                param as Throwable
                context.getString(R.string.error_502).also {
                    ToastMaker.show(context, it)
                }
                Unit
            }
        }

    }
}
