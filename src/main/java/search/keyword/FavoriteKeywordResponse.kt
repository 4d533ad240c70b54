/*
 * Carries string lists from the items and suit keys plus an optional KeywordBannerInfo; only the
 * banner is reassignable or nullable.
 */
package search.keyword

import com.google.gson.annotations.SerializedName
import api.model.LegacyResultResponse
import java.util.ArrayList

data class FavoriteKeywordResponse(
    @SerializedName("items") val favoriteList: ArrayList<String> = arrayListOf(),
    @SerializedName("suit") val suitList: ArrayList<String> = arrayListOf(),
    @SerializedName("bnnr") var banner: KeywordBannerInfo? = null
) : LegacyResultResponse()
