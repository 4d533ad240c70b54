package app.login

import api.model.LegacyResultResponse

import com.google.gson.annotations.SerializedName

/**
 * 다른 앱을 거쳐 로그인 된 경우의 model
 */
data class OutsideLoginData(

    /**
     * 로그인 key
     */
    @SerializedName(value = "mLoginKey", alternate = ["LoginKey", "loginKey"])
    var mLoginKey: String = "",
) : LegacyResultResponse()
