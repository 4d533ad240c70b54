package search.keyword

import com.google.gson.annotations.SerializedName

/** The area code of an address (recruit/api/ConvertAddrToAreaCode). */
data class AreaCodeInfo(
    @SerializedName("AreaCode") val areaCode: String? = null,
    @SerializedName("AreaName") val areaName: String? = null,
)
