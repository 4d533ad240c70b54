/*
 * Request body carrying an advertising id that may be null, plus idfa and idfv strings that
 * default to empty.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class RequestAdid(
    @SerializedName("advertisingId")
    var advertisingId: String? = null,
    @SerializedName("idfa")
    var idfa: String = "",
    @SerializedName("idfv")
    var idfv: String = ""
)
