/*
 * Carries a nullable list of AdvancedKeyword entries from the JSON items key, exposed as item.
 */
package search.keyword

import com.google.gson.annotations.SerializedName
import api.model.LegacyResultResponse
import java.util.ArrayList

data class ResponseAutoKeywordMsa(
    @SerializedName("items") val item : ArrayList<AdvancedKeyword>? = null
) : LegacyResultResponse()
