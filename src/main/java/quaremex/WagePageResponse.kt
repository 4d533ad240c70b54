/*
 * Same paged shape as PartsPageResponse, but holding PayCode items. Every field is nullable, so
 * callers must handle a missing collection, index, row size or total count.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class WagePageResponse(
    @SerializedName("collection") val collection: List<PayCode>? = null,
    @SerializedName("pageIndex") val pageIndex: Int? = null,
    @SerializedName("pageRowSize") val pageRowSize: Int? = null,
    @SerializedName("totalCount") val totalCount: Int? = null
) {
    override fun toString(): String =
        "ResponseCodesHourlyWagesThisYear(collection=$collection, pageIndex=$pageIndex" +
            ", pageRowSize=$pageRowSize, totalCount=$totalCount)"
}
