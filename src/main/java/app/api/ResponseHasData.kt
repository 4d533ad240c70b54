/*
 * Gson-mapped response holding one nullable hasData flag; null when the JSON omits it.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class ResponseHasData(
    @SerializedName("hasData")
    val hasData: Boolean? = null
)
