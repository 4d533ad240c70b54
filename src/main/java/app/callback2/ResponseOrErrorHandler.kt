/*
 * Adapts four unrelated result handlers to one Function1 type, with target carrying the receiver
 * and the argument carrying the result. Each handler updates a view model, a dialog or the screen,
 * or forwards the outcome to a callback. Nothing is returned, and no state is kept between calls.
 */
package app.callback2

import android.content.Context
import com.tellania.app.R
import com.tellania.app.ui.calvabex.CalvabexRegDialogFragment
import com.google.gson.Gson
import app.ui.capture.ToastUtil
import app.util.Logger2
import j50.ToastMaker
import app.search2.HeaderTitle
import api.model.ErrorBody
import api.model.ErrorBodyTypeToken
import app.home.SubMainWebFragment
import app.ui.base.BaseWebActivity
import app.recent.LoginPreferences
import app.navigation2.Navigator
import retrofit2.Response
import app.auth.model.CalvabexRegistInfoData

class ResponseOrErrorHandler(private val target: Any?, private val kind: Int) : Function1<Any?, Unit> {
    private fun calvabexRegSuccess(
        dialog: CalvabexRegDialogFragment,
        calvabexRegData: CalvabexRegistInfoData
    ) {
        // The request is marked done first, so this happens even when the dialog has no activity.
        dialog.viewModel.setRequestDone(true)
        // When activity is null the block is skipped and the dialog is only dismissed.
        dialog.activity?.run {
            if (calvabexRegData.resultCode == 1) {
                LoginPreferences.saveCalvabexMemberNo(dialog.requireContext(), calvabexRegData.calvabexMemberNo)
                dialog.dismissAllowingStateLoss()

                // A null regParam counts as position 1, so the listener runs only for a present
                // regParam with position below 1 and a set listener. Example: position 0 with a
                // listener calls onDismiss, and position 2 opens the menu with regParam as JSON.
                if ((dialog.regParam?.position ?: 1) < 1 && dialog.dismissListener != null) {
                    dialog.dismissListener?.onDismiss()
                } else {
                    dialog.regParam?.let {
                        Navigator.openMenu(
                            this,
                            null,
                            9094,
                            116,
                            Gson().toJson(it)
                        )
                    }
                }
            } else {
                // The toast text falls back from message to errorMessage to the error_306 string,
                // taking the first non-empty one.
                var toastText = if (calvabexRegData.message.isEmpty()) {
                    (calvabexRegData.errorMessage ?: "").ifEmpty {
                        getString(R.string.error_306)
                    }
                } else {
                    calvabexRegData.message
                }
                ToastMaker.make(this, toastText).apply { show() }
            }
        } ?: dialog.dismissAllowingStateLoss()
    }

    private fun subMainWebSuccess(target: SubMainWebFragment, title: HeaderTitle) {
        Logger2.printDebug("HeaderTitle :: ${title.title}")
        Logger2.printDebug("HeaderTitle activity?.isTaskRoot :: ${target.activity?.isTaskRoot}")
        // The header title is set only while the root view is shown. A missing activity, window or
        // view skips it.
        target.activity?.window?.decorView?.rootView?.run {
            if (isShown) {
                target.viewModel15.setHeaderTitle(title.title)
            }
        }
    }

    private fun subMainWebError(context: Context, throwable: Throwable) {
        // context must be a BaseWebActivity or the cast throws. The toast shows the error_502
        // string as both title and text.
        context as BaseWebActivity
        context.viewModel.setRequestDone(true)
        val message = context.getString(R.string.error_502)
        ToastUtil.show(
            context,
            title = message,
            imageType = "text",
            text = message
        )
    }

    private fun certSuccess(callback: StateSnapshot, response: Response<*>) {
        // callback gets true and null on success, or false and the message on failure. The message
        // is null when the error body is missing or cannot be parsed.
        if (response.isSuccessful) {
            Logger2.printDebug("인증번호 전송 성공")
            callback.invoke(true, null)
        } else {
            var errorBody: ErrorBody? = null
            try {
                errorBody =
                    response.errorBody()?.string()?.let {
                        Gson().fromJson(it, ErrorBodyTypeToken().type)
                    }
            } catch (e: Exception) {
                Logger2.logErrorWithTag("ErrorBody parse error", e)
            }

            val errorMessage = errorBody?.getMessageText()
            Logger2.printError("errorBody.getErrorMessage() :: $errorMessage")
            callback.invoke(false, errorMessage)
        }
    }

    /**
     * kind decides how target and p1 are cast: 0 for a certificate send result, 1 for a web error,
     * 2 for a header title, and anything else for Calvabex registration. A mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> certSuccess(target as StateSnapshot, p1 as Response<*>)
            1 -> subMainWebError(target as Context, p1 as Throwable)
            2 -> subMainWebSuccess(target as SubMainWebFragment, p1 as HeaderTitle)
            else -> calvabexRegSuccess(target as CalvabexRegDialogFragment, p1 as CalvabexRegistInfoData)
        }
    }
}
