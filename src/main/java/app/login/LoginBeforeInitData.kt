package app.login

import com.google.gson.annotations.SerializedName

/**
 * 로그인 이전에 받는 Data
 */
data class LoginBeforeInitData(

    /**
     * 고유의 key
     */
    @SerializedName("initId")
    val initId: String? = null,

    /**
     * 앱 내에서 로그인 필요할때 SNS로 로그인할지 여부
     */
    @SerializedName("isSNSConnect")
    val isSNSConnect: Boolean = false,

    /**
     * Calvabex 여부
     */
    @SerializedName("isCalvabex")
    val isCalvabex: Boolean = false,
)
