package app.login

import com.google.gson.annotations.SerializedName

import member.SocialLoginData

/**
 * 선택된 메뉴
 */
data class LoginAfterMoveMenu(

    /**
     * 타입
     */
    @SerializedName("type")
    var type: Int = 0,

    /**
     * 메뉴 번호
     */
    @SerializedName("menuNo")
    var menuNo: Int? = null,

    /**
     * my page 인지 여부
     */
    @SerializedName("isMyPage")
    var isMyPage: Boolean = false,

    /**
     * 공고번호
     */
    @SerializedName("gibNo")
    val gibNo: String? = null,

    /**
     * url
     */
    @SerializedName("moveUrl")
    val moveUrl: String? = null,

    /**
     * 추가정보
     */
    @SerializedName("socialLoginData")
    val socialLoginData: SocialLoginData? = null,

    /**
     * title
     */
    @SerializedName("title")
    var title: String = "",

    /**
     * 앱 scheme
     */
    @SerializedName("toappScheme")
    var toappScheme: String? = null
)
