/*
 * One splash log record sent inside RequestSplashLog, combining app, device and campaign
 * identifiers with a creation timestamp string.
 */
package app.startup.data

import com.google.gson.annotations.SerializedName

/**
 * Only appType, logType, serviceName and space have defaults. appKeyNo has no default and must be
 * passed, though it may be null, and the other six fields are non-null values every caller must
 * supply.
 */
data class SplashLogData(
    @SerializedName("appKeyNo")
    val appKeyNo: Int?,
    @SerializedName("appType")
    val appType: String = "AOS",
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("campaignId")
    val campaignId: Int,
    @SerializedName("campaignProductId")
    val campaignProductId: Int,
    @SerializedName("createdDateTime")
    val createdDateTime: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("logType")
    val logType: String = "IMPRESSION",
    @SerializedName("serviceName")
    val serviceName: String = "AM",
    @SerializedName("space")
    val space: String = "appsplash"
)
