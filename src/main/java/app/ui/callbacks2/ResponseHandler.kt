/*
 * Handles asynchronous results for three screens selected by kind. Kind 0 finishes the login
 * activity from a Retrofit response: on success it returns the login key as the code extra with
 * RESULT_OK, and on failure it parses the error body with Gson, shows its message or a fallback
 * string, and returns RESULT_CANCELED. Kind 1 shows the error_502 text for a chat room failure,
 * and any other kind updates the recruit list dialog's loading flags and dismisses it.
 */
package app.ui.callbacks2

import android.app.Activity
import android.content.Intent
import app.calvabex.chat.CalvabexChatRoomViewModel
import app.interest.MapRecruitListDialog2
import app.login.OutsideLoginData
import app.ui.capture.ToastUtil
import app.util.Logger2
import api.model.ErrorBody
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Response
import app.util.ToastMaker

class ResponseHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val login = target as ActLogin
                val response = p1 as Response<*>
                login.loginViewModel.isBusy = true
                if (response.isSuccessful) {
                    val data = Intent()
                    // A null body or a null key leaves the code extra null rather than failing.
                    data.putExtra("code", (response.body() as OutsideLoginData?)?.mLoginKey)
                    login.activityContext.setResult(Activity.RESULT_OK, data)
                    login.activityContext.finish()
                } else {
                    var jsonText: String? = null
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        // string() consumes the body, so it is read once and the text is kept for
                        // parsing.
                        jsonText = errorBody.string()
                    }
                    val gson: Gson = Gson()
                    val type = ErrorBodyTypeToken().type
                    // Malformed JSON yields null instead of an exception, and a null jsonText also
                    // makes Gson return null.
                    val errorBody2: Any? = try {
                        gson.fromJson(jsonText, type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    val parsed = errorBody2 as ErrorBody?
                    Logger2.printDebug("errorBodyData.message :: ${parsed?.message}")
                    var message = parsed?.message
                    if (message == null) {
                        message = ""
                    }
                    val toastActivity = login.activityContext
                    // Both a missing and an empty message reach this fallback; for example, a body
                    // of {"message":""} shows error_304.
                    if (message.length <= 0) {
                        message = login.getString(R.string.error_304)
                    }
                    ToastMaker.make(toastActivity, message).show()
                    login.activityContext.setResult(Activity.RESULT_CANCELED)
                    login.activityContext.finish()
                }
            }
            1 -> {
                val viewModel = target as CalvabexChatRoomViewModel
                val throwable = p1 as Throwable
                val activityContext = viewModel.appContext
                val errorMessage = viewModel.appContext.getString(R.string.error_502)
                ToastUtil.show(
                    activityContext,
                    errorMessage,
                    "text",
                    errorMessage
                )
            }
            else -> {
                val dialog = target as MapRecruitListDialog2
                val throwable = p1 as Throwable
                val viewModel = (target as MapRecruitListDialog2).getViewModel()
                viewModel.loading.value = true
                dialog.loadingPage = false
                dialog.dismiss()
            }
        }
    }
}
