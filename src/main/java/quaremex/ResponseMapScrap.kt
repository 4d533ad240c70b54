/*
 * Immutable response with a corporation name, lists of employment and part names, an untyped error
 * message, and a result code and message; every field is nullable.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class ResponseMapScrap(
    @SerializedName("corpName") val corpName: String?=null,
    @SerializedName("empmntName") val empmntName: List<String>?=null,
    @SerializedName("errorMessage") val errorMessage: Any?=null,
    @SerializedName("partName") val partName: List<String>?=null,
    @SerializedName("resultCode") val resultCode: Int?=null,
    @SerializedName("resultMessage") val resultMessage: String?=null
)
