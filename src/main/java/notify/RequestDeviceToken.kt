/*
 * Request body carrying an app key number, app type and device token. Its fields are private, so
 * callers fill them through the setters below.
 */
package notify

import com.google.gson.annotations.SerializedName

data class RequestDeviceToken(
    @SerializedName("appKeyNo")
    private var appKeyNo: String? = null,

    @SerializedName("appType")
    private var appType: String? = null,

    @SerializedName("deviceToken")
    private var deviceToken: String? = null,
) {
    fun setAppKeyNo(appKeyNo: String?) {
        this.appKeyNo = appKeyNo
    }

    /**
     * Writes a fixed app type code instead of taking one from the caller.
     */
    fun setDefaultAppType() {
        this.appType = "17"
    }

    fun setDeviceToken(deviceToken: String?) {
        this.deviceToken = deviceToken
    }
}
