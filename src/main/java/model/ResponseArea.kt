/*
 * Gson wrapper whose content list of TypeCode entries defaults to null.
 */
package model

import com.google.gson.annotations.SerializedName

data class ResponseArea(
    @SerializedName("content") val content: List<TypeCode>? = null
)
