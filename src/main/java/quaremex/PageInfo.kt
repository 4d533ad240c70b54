package quaremex

import com.google.gson.annotations.SerializedName

/** Paging of a search request and its result. */
data class PageInfo(
    @SerializedName("page") var page: Int = 1,
    @SerializedName("size") var size: Int = 20,
    @SerializedName("totalCount") var totalCount: Int = 0,
)
