/*
 * Gson result with a total count and an item list; the list's JSON key is "items" although the
 * property is corpItem.
 */
package quaremex

import api.model.LegacyResultResponse
import com.google.gson.annotations.SerializedName

data class InterestCorpResponse(
    @SerializedName("totalCount") var totalCount: Int = 0,
    @SerializedName("items") var corpItem: ArrayList<InterestCorpItem>? = null
): LegacyResultResponse()
