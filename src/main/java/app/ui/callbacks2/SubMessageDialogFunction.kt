/*
 * Builds a ComposeView that shows LoginScreenContentWithPrompt with the two fixed texts and the
 * translated sub message it receives. It then adds that view to the activity's content root.
 */
package app.ui.callbacks2

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.tellania.app.ui.login.ActLoginExecution
import com.tellania.app.ui.login.ActLoginExecution.LoginScreenContentWithPrompt
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * 子消息对话框指令
 *
 */
class SubMessageDialogFunction(private val execution: ActLoginExecution,private val firstText:String,private val secondText:String):(Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        val translatedSubMessage = p1 as String
        val dialogView = ComposeView(
            execution.activityContext
        ).apply {

            setViewCompositionStrategy(
                ViewCompositionStrategy.Default
            )

            setContent {
                LoginScreenContentWithPrompt(execution,firstText,secondText,translatedSubMessage)
            }
        }


        //追加到主布局

        val rootView = execution.findViewById<ViewGroup>(
            android.R.id.content
        )

        // No tag is set and no earlier view is removed, so each call adds one more view.
        rootView.addView(dialogView)

        return Unit
    }

}
