/*
 * Holds a login error flag and reason, a URL, and access and refresh token lists under Gson keys.
 * The flag is raised through markLoginError, and the token lists are replaced whole by their
 * setters. equals and hashCode cover all five fields, so two instances whose token lists hold
 * equal contents compare equal.
 */
package api.model

import com.google.gson.annotations.SerializedName

class WebCookieStatus(any: Any?) {

    /**
     * The JSON key is spelled isloginError with a lowercase l and must match exactly.
     */
    @SerializedName("isloginError")
    var isLoginError: Boolean = false
        private set

    @SerializedName("loginErrorReason")
    var loginErrorReason: String = ""

    @SerializedName("url")
    var url: String? = null

    @SerializedName("accessToken")
    private var accessToken: List<String>? = null

    @SerializedName("refreshToken")
    private var refreshToken: List<String>? = null

    /**
     * No method here resets the flag to false once it is set.
     */
    fun markLoginError() {
        isLoginError = true
    }

    fun setAccessToken(accessToken: ArrayList<String>?) {
        this.accessToken = accessToken
    }

    fun setRefreshToken(refreshToken: ArrayList<String>?) {
        this.refreshToken = refreshToken
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebCookieStatus) return false
        if (isLoginError != other.isLoginError) return false
        if (loginErrorReason != other.loginErrorReason) return false
        if (url != other.url) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        return true
    }

    /**
     * Combines the same five fields as equals with factor 31, counting null as 0, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = isLoginError.hashCode()
        result = result * 31 + loginErrorReason.hashCode()
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + (accessToken?.hashCode() ?: 0)
        result = result * 31 + (refreshToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TellaniaWebCookieStatus(isloginError=$isLoginError, loginErrorReason=$loginErrorReason, url=$url, accessToken=$accessToken, refreshToken=$refreshToken)"
    }

}
