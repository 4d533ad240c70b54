/*
 * Gson-mapped response whose single available flag gives the outcome of a check.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class ResponseIdCheck(
    @SerializedName("available")
    var available: Boolean
)
