/*
 * Gson wrapper holding a nullable content list of JobKeywordItem entries.
 */
package model

import com.google.gson.annotations.SerializedName

data class ResponseBelriNexKeyword(
    @SerializedName("content") val content: List<JobKeywordItem>?
)
