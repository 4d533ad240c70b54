/*
 * Pairs a reassignable keyword with a fixed url, both read from JSON.
 */
package search.keyword

import com.google.gson.annotations.SerializedName

data class MoveWebPopupData(
    @SerializedName("keyword") var keyword: String = "",
    @SerializedName("url") val url: String = "",
)
