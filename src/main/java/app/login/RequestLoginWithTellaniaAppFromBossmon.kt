package app.login

import com.google.gson.annotations.SerializedName

/**
 * 다른 앱에서 로그인을 요청한 경우 로그인을 하기 위한 정보
 */
data class RequestLoginWithTellaniaAppFromBossmon(

    /**
     * 인코딩된 비밀번호
     */
    @SerializedName("tellaniaEncodedPassword")
    var tellaniaEncodedPassword: String? = null,

    /**
     * 요청한 앱 타입
     */
    @SerializedName("bossmonAppType")
    var bossmonAppType: String? = null,

    /**
     * 요청한 앱의 device id
     */
    @SerializedName("bossmonDeviceId")
    var bossmonDeviceId: String? = null,

    /**
     * 회원 아이디
     */
    @SerializedName("memberId")
    var memberId: String? = null,

    /**
     * 회원 타입
     */
    @SerializedName("memberType")
    var memberType: String? = null,
)
