/*
 * Gson response for a splash advertisement, with campaign and product ids, a log API URL and a
 * nested Contents holding a colour and image strings.
 */
package app.startup.data

import com.google.gson.annotations.SerializedName

/**
 * Every field, including contents, is nullable, so a response that lacks a key parses to null
 * instead of failing.
 */
data class ResponseSplashAdvertise(
    @SerializedName("campaignId")
    val campaignId: Int? = null,
    @SerializedName("campaignProductId")
    val campaignProductId: Int? = null,
    @SerializedName("contents")
    val contents: Contents? = null,
    @SerializedName("logApiUrl")
    val logApiUrl: String? = null,

    ) {
    /**
     * Contents keeps the colour and image values as raw strings and does no parsing or validation.
     */
    data class Contents(
        @SerializedName("backgroundColor")
        val backgroundColor: String? = null, //아래의 광고배너 background color
        @SerializedName("bannerImage")
        val bannerImage: String? = null,
        @SerializedName("logoImage")
        val logoImage: String? = null //이쪽도 이미지
    )

}
