/*
 * Request body that groups splash log records into one list under the JSON key logs.
 */
package app.startup.data

import com.google.gson.annotations.SerializedName

/**
 * A single request can carry several SplashLogData entries.
 */
data class RequestSplashLog(
    @SerializedName("logs") val splashLogDataList: List<SplashLogData>
)
