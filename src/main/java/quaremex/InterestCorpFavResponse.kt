/*
 * Gson result with a flag, also read from "isAlways" or "always", and a list of folder items that
 * stays null when "items" is absent.
 */
package quaremex

import api.model.LegacyResultResponse
import com.google.gson.annotations.SerializedName

data class InterestCorpFavResponse(
    @SerializedName("isAlwaysInterestCorp",alternate = ["isAlways","always"]) var isAlwaysInterestCorp : Boolean = false,
    @SerializedName("items") var items: ArrayList<InterestCorpItem>? = null
): LegacyResultResponse()
