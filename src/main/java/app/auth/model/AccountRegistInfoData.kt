package app.auth.model

import com.google.gson.annotations.SerializedName

/** Result of registering a chat account (Account/Regist). */
data class AccountRegistInfoData(
    @SerializedName("ResultCode") val resultCode: Int = 0,
    @SerializedName("ResultMessage") val resultMessage: String? = null,
    @SerializedName("MemberSeq") val memberSeq: String? = null,
)
