/*
 * Immutable Gson target that ErrorBody.parseLoginErrorBody fills from message text; every field is
 * optional and null when absent, and ErrorBody reads encryptedMemberId, memberType, title, type
 * and msg.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class LoginErrorBody(
    @SerializedName("encryptedMemberId")
    val encryptedMemberId : String? = null,

    @SerializedName("id")
    val id : String? = null,

    @SerializedName("memberType")
    val memberType : String? = null,

    @SerializedName("redirectUrl")
    val redirectUrl : String? = null,

    @SerializedName("name")
    val name : String? = null,

    @SerializedName("title")
    val title : String? = null,

    @SerializedName("url")
    val url : String? = null,

    @SerializedName("type")
    val type : String? = null,

    @SerializedName("msg")
    val msg  : String? = null,
)
