/*
 * Carries the fields for reporting a push read state. myNewsStat defaults to "0", the other three
 * default to null, and campaignId is sent as campaignID.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class RequestPushReadState(
    @SerializedName("campaignID")
    var campaignId: String? = null,

    @SerializedName("myNewsStat")
    var myNewsStat: String? = "0",

    @SerializedName("pushNo")
    var pushNo: String? = null,

    @SerializedName("pushType")
    var pushType: String? = null,
)
