/*
 * Gson result holding a latitude and longitude as strings, also read from "lat"/"latitude" and
 * "lon"/"longitude", each empty by default.
 */
package quaremex

import api.model.LegacyResultResponse
import com.google.gson.annotations.SerializedName

data class GeoResponse(
    @SerializedName(value = "myCorpLatitude",
        alternate = arrayOf("lat","latitude"))
    var myCorpLatitude: String="",

    @SerializedName(value = "myCorpLongitude",
        alternate = arrayOf("lon","longitude"))
    var myCorpLongitude: String=""
): LegacyResultResponse()
