package app.menu

import com.google.gson.annotations.SerializedName

/** The current user (v1/users/me). */
data class ResponseUserMe(
    @SerializedName("memberNo") val memberNo: Int? = null,
    @SerializedName("memberId") val memberId: String? = null,
    @SerializedName("memberName") val memberName: String? = null,
)
