/*
 * Immutable response with a push-status flag, a result code and a message, all nullable, so
 * missing keys stay null.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class ResponseInterestCorporation(
    @SerializedName("isAppPushStatus") val isAppPushStatus: Boolean?=null
    , @SerializedName("resultCode") val resultCode: Int?=null
    , @SerializedName("resultMessage") val resultMessage: String?=null)
