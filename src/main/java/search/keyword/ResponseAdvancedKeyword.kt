/*
 * Carries a nullable list of strings from the JSON items key, extending LegacyResultResponse.
 */
package search.keyword

import com.google.gson.annotations.SerializedName
import api.model.LegacyResultResponse
import java.util.ArrayList

data class ResponseAdvancedKeyword(
    @SerializedName("items") val items : ArrayList<String>? = null
) : LegacyResultResponse()
