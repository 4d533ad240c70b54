/*
 * Carries social-login credentials and profile fields as nullable Gson-mapped strings, with
 * normalizedGender mapping the free-form gender to a fixed form.
 */
package member

import com.google.gson.annotations.SerializedName

/**
 * 서로 연계할 인증정보
 */
data class SocialLoginData (
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("token")
    var token: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("email")
    var email: String? = null,

    // female or male
    @SerializedName("gender")
    var gender: String? = null,

    // 약관동의 API Url
    @SerializedName("agreeUrl")
    var agreeUrl: String? = null,

    // 약관동의 API 파라미터
    @SerializedName("agreeParam")
    var agreeParam: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

){
    /**
     * Case-insensitive: "M" or "Male" gives MALE, "f" gives FEMALE; null or anything else, such as
     * "unknown", gives an empty string.
     */
    fun normalizedGender(): String {
        return when (gender?.lowercase()) {
            "m", "male" -> "MALE"
            "f", "female" -> "FEMALE"
            else -> ""
        }
    }
}
