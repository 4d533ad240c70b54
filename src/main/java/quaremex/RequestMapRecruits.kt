package quaremex

import com.google.gson.annotations.SerializedName

/** The job posts of the given map markers (recruit/search/map/recruits). */
data class RequestMapRecruits(
    @SerializedName("recruitNos") val recruitNos: List<Int> = emptyList(),
    @SerializedName("page") val page: Int = 1,
    @SerializedName("size") val size: Int = 20,
    @SerializedName("recruitListType") val recruitListType: String? = null,
    @SerializedName("wishAreaNo") val wishAreaNo: Int? = null,
)
