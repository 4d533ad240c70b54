/*
 * Holds one keyword entry read from JSON, whose keys are capitalized except searchKeyword; every
 * field is non-null and reassignable, and selectIndex, menuNumber and keywordType are Int.
 */
package search.keyword

import com.google.gson.annotations.SerializedName

data class AutoKeywordItem(
    @SerializedName("KeywordTitle") var keywordTitle: kotlin.String,
    @SerializedName("Keyword") var keyword: kotlin.String,
    @SerializedName("CodeNumber") var codeNumber: kotlin.String,
    @SerializedName("SelectIndex") var selectIndex: Int,
    @SerializedName("MenuNumber") var menuNumber: Int,
    @SerializedName("KeywordType") var keywordType: Int,
    @SerializedName("searchKeyword") var searchKeyword: kotlin.String,
    )
