/*
 * Kind 0 stores a typed password in the given MutableState and reports it to ActLogin. Any other
 * kind handles a Retrofit response. A successful response goes to the ResultDelegate. For a failed
 * one, the error body is parsed as JSON into ErrorBody, and its code and message go to the
 * DialogLambda.
 */
package app.ui.callbacks2

import androidx.compose.runtime.MutableState
import api.model.ErrorBody
import app.api.token.ErrorBodyResponseToken
import app.compose.lambdas.DialogLambda
import app.dispatch.ResultDelegate
import app.util.Logger2
import com.tellania.app.ui.login.ActLogin
import com.google.gson.Gson
import retrofit2.Response

class ErrorAction ( val kind: Int,val target: Any?,private val extra:Any?):(Any?)->Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                target as ActLogin
                val pw = extra as MutableState<String>
                val password = p1 as String
                pw.value = password
                ActLogin.onPasswordChanged(target, password)
                Unit
            }
            else -> {
                target as ResultDelegate
                val error = extra as DialogLambda
                val res = p1 as Response<*>
                if (res.isSuccessful) {
                    target(res)
                } else {
                    try {
                        val errorBody =
                            res.errorBody()?.string()

                        // Gson needs the Type from this token to build ErrorBody from the raw
                        // string.
                        val type = ErrorBodyResponseToken().type

                        val errorBodyData = Gson().fromJson<ErrorBody>(errorBody, type)

                        Logger2.printDebug("errorBodyData.code :: ${errorBodyData.code}")

                        val code = errorBodyData.code
                        val message = errorBodyData.message
                        // Any exception while reading or parsing the body is caught below, and in
                        // that case error is not called.
                        error(code,message)
                    } catch (e: Exception) {

                    }
                }
                Unit
            }
        }
    }
}
