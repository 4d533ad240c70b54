/*
 * Gson model for captcha data; both JSON fields are optional and default to null.
 */
package app.login

import com.google.gson.annotations.SerializedName

data class CaptchaData(
    @SerializedName("accessPath")
    val accessPath: String? = null,
    @SerializedName("captchaKey")
    val captchaKey: String? = null
)
