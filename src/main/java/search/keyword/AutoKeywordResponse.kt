/*
 * Wraps the JSON list key as keywordList of AutoKeywordItem entries, defaulting to an empty list.
 */
package search.keyword

import com.google.gson.annotations.SerializedName
import api.model.LegacyResultResponse
import java.util.ArrayList

data class AutoKeywordResponse(
    @SerializedName("list") val keywordList: ArrayList<AutoKeywordItem> = arrayListOf(),
) : LegacyResultResponse()
