package quaremex

import com.google.gson.annotations.SerializedName

/** Scraps or unscraps a job post from the map (recruit/map/scrap). */
data class RequestMapScrap(
    @SerializedName("recruitNo") val recruitNo: Int,
    @SerializedName("isScrap") val isScrap: Boolean,
)
