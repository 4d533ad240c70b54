/*
 * Gson-mapped triple of a string key, integer value and description.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class UseRestrictionType(
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: Int,
    @SerializedName("description")
    var description: String
)
