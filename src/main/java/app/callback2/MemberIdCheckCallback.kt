/*
 * Handles the Retrofit response of the phone verification request; every response ends in exactly
 * one onResult call.
 */
package app.callback2

import api.model.ErrorBody
import api.model.ErrorBodyTypeToken
import app.util.Logger2
import com.google.gson.Gson
import retrofit2.Response

/**
 * The answer to the join's phone verification request. Success keeps the phone number for the
 * next step and reports true; an error answer shows the server's message and reports false with
 * it, as the join's other response handlers do.
 */
class MemberIdCheckCallback(
    private val onResult: (Boolean, String?) -> Unit,
    private val name: String?,
    private val viewModel: JoinViewModel,
    private val phoneNumber: String?
) : Function1<Response<*>, Unit> {
    override fun invoke(response: Response<*>) {
        if (response.isSuccessful) {
            Logger2.printDebug("verification requested for $name")
            // Stored before onResult runs, so the caller already finds the number in the view
            // model.
            viewModel.pendingPhone = phoneNumber
            onResult(true, null)
            return
        }
        val errorBody: ErrorBody? = try {
            // An absent or empty error body gives null; a body that fails to parse is logged and
            // also gives null.
            response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorBodyTypeToken().type) }
        } catch (e: Exception) {
            Logger2.logErrorWithTag("ErrorBody parse error", e)
            null
        }
        val errorMessage = errorBody?.getMessageText()
        // With no message, the dialog shows empty text and onResult receives null.
        viewModel.showAlertDialog("", errorMessage ?: "")
        onResult(false, errorMessage)
    }
}
