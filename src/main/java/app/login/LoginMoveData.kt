package app.login

import com.google.gson.annotations.SerializedName

/**
 * Move View에 넘길 모델
 */
data class LoginMoveData(
    /**
     * 로그인 이후 이동해야할 정보
     */
    @SerializedName("loginAfterMoveMenu")
    val loginAfterMoveMenu: LoginAfterMoveMenu? = null,

    /**
     * 로그인 이전에 받는 기초 정보
     */
    @SerializedName("loginBeforeInitData")
    val loginBeforeInitData: LoginBeforeInitData? = null,
)
