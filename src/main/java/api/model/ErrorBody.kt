/*
 * Deserializes an error body with Gson and resolves its code, message, title and type through
 * chains of fallbacks. When the plain fields give nothing, getters call parseLoginErrorBody, which
 * reparses the message string as a LoginErrorBody. That string is either parsed whole as JSON or,
 * when it contains parentheses, the first parenthesized span is parsed instead. Nothing is cached,
 * so every call to such a getter parses the message again.
 */
package api.model

import app.util.Logger2
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern

class ErrorBody {

    class LoginErrorType : TypeToken<LoginErrorBody>()

    @SerializedName("code")
    private var code: String? = null

    /**
     * error_code takes precedence over code; blank values are skipped, so when both are null or
     * blank the result is an empty string.
     */
    fun getCode(): String {
        val errorCode = this.errorCode
        if (!errorCode.isNullOrBlank()) {
            return errorCode
        }
        val code = this.code
        if (!code.isNullOrBlank()) {
            return code
        }
        return ""
    }


    @SerializedName("error_code")
    private var errorCode: String? = null

    @SerializedName("status")
    private var status: Int? = null

    @SerializedName("error")
    private var error: String? = null

    @SerializedName("message")
    var message: String? = null
        private set

    /**
     * Tries message, then title, then the first violation's message, then msg from the reparsed
     * message, skipping null and blank values at each step.
     */
    fun getMessageText(): String {
        message?.takeIf { !it.isBlank() }?.let { return it }
        title?.takeIf { !it.isBlank() }?.let { return it }
        (violations?.firstOrNull()?.message?.takeIf { !it.isBlank() })?.let { return it }
        (parseLoginErrorBody()?.msg?.takeIf { !it.isBlank() })?.let { return it }
        return ""
    }

    @SerializedName("title")
    private var title: String? = null

    /**
     * Unlike getMessageText, a blank but non-null title is returned as is; only a null title falls
     * through to the parsed body.
     */
    fun getTitle(): String {
        val currentTitle = title
        if (currentTitle != null) return currentTitle else {
            val loginErrorBody = parseLoginErrorBody()
            return (loginErrorBody?.title ?: "")
        }
    }

    @SerializedName("type")
    private var type: String? = null

    fun getType(): String {
        val currentType = type
        if (currentType != null) return currentType else {
            val loginErrorBody = parseLoginErrorBody()
            return (loginErrorBody?.type ?: "")
        }
    }

    @SerializedName("path")
    private var path: String? = null

    @SerializedName("timestamp")
    private var timestamp: String? = null

    @SerializedName("instance")
    private var instance: String? = null

    @SerializedName("violations")
    private var violations: List<Violation>? = null

    /**
     * Reparses message on each read and yields an empty string when parsing fails or the key is
     * absent.
     */
    val encryptedMemberId: String
        get() {
            val loginErrorBody = parseLoginErrorBody()
            return loginErrorBody?.encryptedMemberId ?: ""
        }

    val memberType: String
        get() {
            val loginErrorBody = parseLoginErrorBody()
            return (loginErrorBody?.memberType ?: "")
        }

    /*regex 에 걸리면 LoginErrorBody_with paren type 모델로 파싱한다.*/
    fun parseLoginErrorBody(): LoginErrorBody? {
        try {
            val message2 = message ?: return null
            // The match is non-greedy, so for a message such as denied ({"msg":"locked"}) group 1
            // is {"msg":"locked"}, which is then parsed as JSON.
            val pattern = Pattern.compile("[(](.*?)[)]") // Regular expression to match text inside parentheses
            val matcher = pattern.matcher(message2)

            if (!matcher.find()) {
                val loginErrorTypeToken = LoginErrorType()
                // With no parentheses, the whole message must be JSON; otherwise Gson throws and
                // the catch below turns the result into null.
                val loginErrorBody: LoginErrorBody? = Gson().fromJson(message2, loginErrorTypeToken.getType())
                return loginErrorBody
            } else {
                val extractedText = matcher.group(1)
                if (extractedText != null) {
                    val loginErrorTypeToken = ParenthesizedLoginErrorType()
                    val loginErrorBody: LoginErrorBody? = Gson().fromJson(extractedText, loginErrorTypeToken.getType())
                    return loginErrorBody
                }
            }
        } catch (throwable: Throwable) {
            // Any parse failure is logged and ends as null, so callers fall back to their
            // empty-string defaults.
            Logger2.printDebug("throwable :: $throwable")
        }

        return null
    }

    class ParenthesizedLoginErrorType : TypeToken<LoginErrorBody>()
}
