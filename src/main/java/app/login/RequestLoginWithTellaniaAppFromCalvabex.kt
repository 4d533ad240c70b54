package app.login

import com.google.gson.annotations.SerializedName

/**
 * 다른 앱에서 로그인을 요청한 경우 로그인을 하기 위한 정보
 */
data class RequestLoginWithTellaniaAppFromCalvabex(

    /**
     * 인코딩된 비밀번호
     */
    @SerializedName("tellaniaEncodedPassword")
    var tellaniaEncodedPassword: String? = null,

    /**
     * 요청한 앱 타입
     */
    @SerializedName("calvabexAppType")
    var calvabexAppType: String? = null,

    /**
     * 요청한 앱의 key 번호
     */
    @SerializedName("calvabexKeyNo")
    var calvabexKeyNo: String? = null,
)
