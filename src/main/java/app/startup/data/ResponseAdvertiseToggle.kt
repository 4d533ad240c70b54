/*
 * Gson response holding one on/off flag per ad SDK.
 */
package app.startup.data

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean, so a missing or null key gives null rather than false, and
 * callers must choose the fallback.
 */
data class ResponseAdvertiseToggle(
    @SerializedName("useAdPopcornSSPBannerSdk")
    val useAdPopcornSSPBannerSdk: Boolean? = null, //팝콘 SDK 광고 사용 유무
    @SerializedName("useKakaoFenvovoNativeSdk")
    val useKakaoFenvovoNativeSdk: Boolean? = null,
    @SerializedName("useKakaoFenvovoWebSdk")
    val useKakaoFenvovoWebSdk: Boolean? = null
)
