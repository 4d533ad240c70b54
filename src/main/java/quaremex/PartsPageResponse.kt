/*
 * Gson-mapped page of PartData with page index, rows per page and total count. Every field is
 * nullable, and collection is null rather than empty when the JSON omits it.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class PartsPageResponse(
    @SerializedName("collection") val collection: List<PartData>? = null,
    @SerializedName("pageIndex") val pageIndex: Int? = null,
    @SerializedName("pageRowSize") val pageRowSize: Int? = null,
    @SerializedName("totalCount") val totalCount: Int? = null
) {
    override fun toString(): String =
        "ResponseCodesPartsBig(collection=$collection, pageIndex=$pageIndex" +
            ", pageRowSize=$pageRowSize, totalCount=$totalCount)"
}
