/*
 * Acts as one callback that picks its behaviour from caseIndex and casts its arguments to what
 * that branch expects. Index 0 turns a sign-up response into a JoinResultHandler call and alert
 * state on a JoinViewModel. Every other index overlays a ComposeView showing a translated message
 * on an ActLoginExecution's content view.
 */
package app.callback2

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import api.model.ErrorBody
import api.model.ErrorBodyTypeToken
import app.util.Logger2
import com.tellania.app.ui.login.ActLoginExecution
import com.google.gson.Gson
import retrofit2.Response

class LoginResponseLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val firstArg: Any? = firstArg
        val secondArg: Any? = secondArg
        when (caseIndex) {
            0 -> {
                val response = value as Response<*>
                val onResult = firstArg as JoinResultHandler
                val v = secondArg as JoinViewModel
                // Any throwable from the branch below, including from logging or the dialog calls,
                // ends in the generic error dialog and in onResult(false) with that same text.
                try {
                    if (response.isSuccessful) {
                        Logger2.printDebug("isSuccessful")
                        onResult.invoke(true, null)
                    } else {
                        // A body that is missing, unreadable or not valid JSON yields null, so the
                        // message below is null and the dialog shows empty text.
                        val errorBodyData: ErrorBody? = try {
                            val errorBody = response.errorBody()
                            val errorBodString = errorBody?.string()
                            if (errorBodString != null) {
                                Gson().fromJson<ErrorBody>(errorBodString, ErrorBodyTypeToken().type)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            Logger2.logErrorWithTag("ErrorBody parse error", e)
                            null
                        }
                        val errorMessage = errorBodyData?.getMessageText()
                        Logger2.printDebug("errorBodyData.message :: $errorMessage")
                        // Only the PHONE_VERIFICATION_EXPIRED code gets a titled dialog and the
                        // expired event; any other code, or no code, gets an untitled dialog.
                        if (errorBodyData?.getCode() == "PHONE_VERIFICATION_EXPIRED") {
                            v.showAlertDialog(title = "다시 인증해 주세요", message = errorMessage ?: "")
                            v.triggerVerificationExpired()
                        } else {
                            v.showAlertDialog(title = "", message = errorMessage ?: "")
                        }
                        // onResult gets the raw message, which may be null, whereas the dialog got
                        // an empty string in its place.
                        onResult.invoke(false, errorMessage)
                    }
                } catch (e: Throwable) {
                    Logger2.reportError(e)
                    v.showAlertDialog(title = "", message = "오류가 발생했습니다.")
                    onResult.invoke(false, "오류가 발생했습니다.")
                }
                return kotlin.Unit
            }
            else -> {
                // Overlays a compose view with the translated sub message on the activity content
                val translatedSubMessage = value as String
                val execution = firstArg as ActLoginExecution
                val loginType = secondArg as String
                val view = ComposeView(execution.getActivityContext())
                // The Default strategy disposes the composition when the view is detached from the
                // window.
                view.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.Default)
                val content = ActLoginExecution.TranslatedMessageContent(execution, loginType, translatedSubMessage)
                view.setContent(content)
                val contentView = execution.findViewById<ViewGroup>(android.R.id.content)
                // Adding to android.R.id.content places the view after the existing children, so
                // it draws over the activity's layout.
                contentView.addView(view)
                return kotlin.Unit
            }
        }
    }
}
