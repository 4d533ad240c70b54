/*
 * Turns a finished sign-up response into view-model updates and one call to callback with a
 * success flag, a JSON string and an error message. On success it copies the id input, email and
 * verification state into the form state and passes that as JSON. On failure it parses the error
 * body, picks an alert by error code, stops loading and passes the message. Any throwable along
 * the way ends in a generic error alert and a failed callback.
 */
package app.callback2

import com.google.gson.Gson
import app.util.Logger2
import api.model.ErrorBody
import api.model.ErrorBodyTypeToken
import retrofit2.Response

class LoginResponseHandler(private val viewModel: JoinViewModel, private val callback: (Boolean, String?, String?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        response as Response<*>
        try {
            if (response.isSuccessful) {
                Logger2.printDebug("isSuccessful")
                val formStateData = viewModel.formState
                formStateData.name = viewModel.idInputState.value
                formStateData.email = viewModel.emailState.value
                formStateData.mobile = viewModel.verificationState.value

                callback.invoke(true, Gson().toJson(formStateData), null)
            } else {
                var errorBody: ErrorBody? = null
                // A missing or unparseable body leaves errorBody null, so the last alert branch
                // runs with an empty message and callback gets a null message.
                try {
                    errorBody =
                        response.errorBody()?.string()?.let {
                            Gson().fromJson(it, ErrorBodyTypeToken().type)
                        }

                } catch (e: Exception) {
                    Logger2.logErrorWithTag("ErrorBody parse error", e)
                }

                val errorMessage = errorBody?.getMessageText()
                Logger2.printDebug("errorBodyData.message :: $errorMessage")

                // Only this code also triggers verification expiry.
                if (errorBody?.getCode() == "MBCE016") {
                    viewModel.showAlertDialog("다시 인증해 주세요", errorMessage ?: "")
                    viewModel.triggerVerificationExpired()
                } else if (errorBody?.getCode() == "MBUS107") {
                    viewModel.showAlertDialog(
                        "서비스 정책에 따라 이용이 제한된 이메일 주소예요",
                        "다른 주소로 가입하시거나, 도움이 필요하시면 고객센터(0000-0000)로 문의해 주세요."
                    )
                } else {
                    viewModel.showAlertDialog("", errorMessage ?: "")
                }
                viewModel.setLoading(false)
                callback.invoke(false, null, errorMessage)
            }
        } catch (e: Throwable) {
            Logger2.reportError(e)
            viewModel.showAlertDialog("", "오류가 발생했습니다.")
            viewModel.setLoading(false)
            callback.invoke(false, null, "오류가 발생했습니다.")
        }
    }
}
