/*
 * Gson-mapped type and code pair; unlike TypeCode, both are declared non-null.
 */
package model

import com.google.gson.annotations.SerializedName

data class JobKeywordItem(
    @SerializedName("type") val type: String,
    @SerializedName("code") val code: String
)
