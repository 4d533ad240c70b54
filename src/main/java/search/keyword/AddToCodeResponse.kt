/*
 * Carries an area code and area name read from JSON, extending LegacyResultResponse.
 */
package search.keyword

import api.model.LegacyResultResponse
import com.google.gson.annotations.SerializedName

data class AddToCodeResponse(
    @SerializedName("AreaCode") val AreaCode: String = "",
    @SerializedName("AreaName") val AreaName: String = ""
) : LegacyResultResponse()
