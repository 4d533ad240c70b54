/*
 * Mutable request body for the app-start call. Every field is nullable and starts null, so callers
 * set only the values they have before sending it.
 */
package app.startup.data

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so instances are changed in place instead of copied.
 */
data class RequestAppStart(
    @SerializedName("addressLocation")
    var addressLocation: String? = null,

    @SerializedName("appKeyNo")
    var appKeyNo: String? = null,

    @SerializedName("appType")
    var appType: String? = null,

    @SerializedName("appVersion")
    var appVersion: String? = null,

    @SerializedName("deviceKind")
    var deviceKind: String? = null,

    @SerializedName("deviceToken")
    var deviceToken: String? = null,

    @SerializedName("deviceVersion")
    var deviceVersion: String? = null,

    @SerializedName("hashKey")
    var hashKey: String? = null,

    @SerializedName("isBarReadStatus")
    var isBarReadStatus: Int? = null,

    @SerializedName("isRooting")
    var isRooting: String? = null,

    @SerializedName("uuid")
    var uuid: String? = null
) {
    /**
     * Overwrites any appType already set with the fixed string "17"; the code is stored as text to
     * match the field's type.
     */
    fun setAppTypeAndroid() {
        appType = "17"
    }
}
