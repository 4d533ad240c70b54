package login

import com.google.gson.annotations.SerializedName

/** Login with the key a partner app issued (app/member/login/login-with-partner-app). */
data class RequestLinkedAppLogin(
    @SerializedName("loginKey") val loginKey: String,
    @SerializedName("memberType") val memberType: String,
)
