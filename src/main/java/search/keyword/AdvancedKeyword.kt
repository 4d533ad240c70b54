/*
 * Describes one keyword entry read from JSON; only keyword and searchKeyword can be reassigned,
 * and url alone is non-null.
 */
package search.keyword

import com.google.gson.annotations.SerializedName

data class AdvancedKeyword(
    @SerializedName("keyword") var keyword: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("typeName") val typeName: String? = null,
    @SerializedName("url") val url: String = "",
    @SerializedName("searchKeyword") var searchKeyword: String? = null,
)
