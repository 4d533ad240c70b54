/*
 * Handles the result of a sign-up request, or shows a translated dialog, depending on the `kind`
 * passed at construction. For kind 0 it reads a Retrofit `Response`. On success it copies the view
 * model's input values into its form state, serializes that state with Gson and reports `(true,
 * json, null)` to the callback. On failure it parses the error body into `ErrorBody`, picks a
 * dialog or trigger by its code, hides loading and reports `(false, null, message)`. Any other
 * kind translates a fixed text and passes the result to `SubMessageDialogFunction`.
 */
package app.callback2

import app.translate.WebViewTranslator
import app.ui.callbacks2.SubMessageDialogFunction
import app.util.Logger2
import com.tellania.app.ui.login.ActLoginExecution
import retrofit2.Response

/**
 * `firstArg` and `secondArg` have no fixed type; each branch casts them, so the caller must pair
 * each kind with the matching argument types.
 */
class LoginActionHandler(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // These casts run before the `try`, so a type mismatch propagates to the caller
                // instead of reaching the catch block below.
                val viewModel = firstArg as JoinViewModel
                val callback = secondArg as AdParam
                val response = p1 as Response<*>
                try {
                    if (response.isSuccessful) {
                        Logger2.printDebug("isSuccessful")

                        // `formState` is changed in place, so the view model keeps these values
                        // after the call. The three fields must be set before serialization so the
                        // JSON includes them.
                        val formState = viewModel.formState
                        formState.serviceUserName = viewModel.idInputState.value
                        formState.serviceUserEmail = viewModel.emailState.value
                        formState.serviceUserMobileNo = viewModel.verificationState.value
                        val jsonString = com.google.gson.Gson().toJson(formState)
                        callback(true, jsonString, null)
                    } else {
                        Logger2.printDebug("fail")
                        // Any parse failure becomes null, so a malformed body ends in the `else`
                        // branch with an empty message.
                        val errorBodyData = try {
                            // The error body can be read only once, so it is turned into a string
                            // a single time here.
                            val errorBodyString = response.errorBody()?.string()
                            if (errorBodyString != null) {
                                val gson =
                                    com.google.gson.Gson()
                                val type =
                                    object :
                                        com.google.gson.reflect.TypeToken<api.model.ErrorBody>() {}.type
                                gson.fromJson<api.model.ErrorBody>(
                                    errorBodyString,
                                    type
                                )
                            } else null
                        } catch (e: Exception) {
                            Logger2.logErrorWithTag("ErrorBody parse error", e)
                            null
                        }
                        // This is null when the body was missing or failed to parse.
                        val errorMsg = errorBodyData?.message
                        Logger2.printDebug("errorBodyData.message :: $errorMsg")

                        // Handle specific error codes
                        when (errorBodyData?.code) {
                            "PHONE_VERIFICATION_EXPIRED" -> {
                                viewModel.showAlertDialog(
                                    "다시 인증해 주세요",
                                    errorMsg ?: ""
                                )
                                viewModel.triggerVerificationExpired()
                            }

                            "REQUIRED_TERMS_NOT_AGREED",
                            "SOCIAL_USER_INFO_FETCH_FAILED",
                            "SOCIAL_TERMS_FETCH_FAILED" -> {
                                // The flag is set before the trigger fires.
                                viewModel.isResendTerms = true
                                viewModel.triggerResendTerms(true)
                            }

                            "MBUS107" -> {
                                viewModel.showAlertDialog(
                                    title = "서비스 정책에 따라 이용이 제한된 이메일 주소예요",
                                    message = "다른 주소로 가입하시거나, 도움이 필요하시면 고객센터(1500-0000)로 문의해 주세요."
                                )
                            }

                            else -> {
                                // Unknown codes get an alert with no title and the server's
                                // message, or an empty one.
                                viewModel.showAlertDialog("", errorMsg ?: "")
                            }
                        }
                        // Every failure code reaches this point. The callback gets the raw
                        // `errorMsg`, which may be null, even when a fixed dialog text was shown.
                        viewModel.hideLoading()
                        callback(false, null, errorMsg)
                    }
                } catch (e: Throwable) {
                    // Throwables from the success path, such as a Gson failure, also land here.
                    Logger2.reportError(e)
                    viewModel.showAlertDialog("", "오류가 발생했습니다.")
                    viewModel.hideLoading()
                    callback(false, null, "오류가 발생했습니다.")
                }
            }

            else -> {
                val execution = firstArg as ActLoginExecution
                val subMessage = secondArg as String
                val translatedTitle = p1 as String
                // `p1` is an already translated title. It travels with `execution` and
                // `subMessage` into the dialog function, which receives the translation of the
                // fixed text.
                WebViewTranslator.translate(
                    "계정 보호를 위해 비밀번호를 변경한 후 다시 로그인해주세요.",
                    SubMessageDialogFunction(execution, subMessage, translatedTitle)
                )
            }
        }
    }
}
