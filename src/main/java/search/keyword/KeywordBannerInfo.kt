/*
 * Holds one banner's six string fields, read from short JSON keys, all non-null and reassignable;
 * FavoriteKeywordResponse carries it.
 */
package search.keyword

import com.google.gson.annotations.SerializedName

data class KeywordBannerInfo(
    @SerializedName("type") var type: String,
    @SerializedName("no") var no: String,
    @SerializedName("img") var img: String,
    @SerializedName("bg") var bg: String,
    @SerializedName("desct") var desct: String,
    @SerializedName("kwrd") var kwrd: String
)
