/*
 * Downloads the app-version JSON and turns it into a map from list key to value. The host comes
 * from the saved custom domain or, failing that, from the current server environment, and the
 * fixed path versioning/app_version.json is appended. The call blocks the calling thread on
 * OkHttp's execute(). Any non-2xx status, missing body or unparsable JSON ends in an exception,
 * never a partial or empty result.
 */
package app.garvito

import app.api2.ServerType
import app.data.AppPrefs
import app.util.Logger2.printDebug
import app.util.Logger2.printError
import app.util.Logger2.reportError
import app.util.PrefsUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Request

internal class VersionInfoRequest(private val httpClientHolder: HttpClientHolder) {

    /**
     * TEST and UITEST share one host. Every failure is logged and rethrown. Failures raised
     * inside are reported twice: once where thrown and again by the outer catch.
     */
    suspend fun requestVersionInfo(): Map<String, String> {
        return try {
            // A custom domain (CUSTOM_WEB_DOMAIN), when set, serves this as it serves every API.
            val customDomain = PrefsUtil.mPreferences.getString("CUSTOM_WEB_DOMAIN", "") ?: ""
            val garviToUrl = if (customDomain.isNotEmpty()) customDomain.trimEnd('/') else when (AppPrefs.environment) {
                ServerType.TEST, ServerType.UITEST -> "https://versions-dev.example"
                ServerType.STAGING -> "https://versions-stg.example"
                ServerType.REAL -> "https://versions.example"
            }
            val garviToUrlWithAdditionalPath = "$garviToUrl/versioning/app_version.json"

            val request = Request.Builder()
                .url(garviToUrlWithAdditionalPath)
                .get()
                .build()

            httpClientHolder.client.newCall(request).execute().let { response ->
                val responseCode = response.code
                if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        try {
                            // The TypeToken keeps the generic Map<String, String> type at runtime,
                            // so Gson builds a string map instead of a raw map.
                            val versionInfoMap = Gson().fromJson<Map<String, String>>(responseBody, object : TypeToken<Map<String, String>>() {}.type)
                            printDebug("버전 정보 조회 성공: ${versionInfoMap.size}개 항목")
                            versionInfoMap
                        } catch (e: Exception) {
                            printError("JSON 파싱 실패")
                            reportError(e)
                            throw e
                        }
                    } else {
                        val exception = IllegalStateException("Response body is null")
                        printError("Response body is null")
                        reportError(exception)
                        throw exception
                    }
                } else {
                    // The message carries the status code and reason, e.g. "HTTP 404: Not Found".
                    val exception = IllegalStateException("HTTP $responseCode: ${response.message}")
                    printError("HTTP 요청 실패: $responseCode")
                    reportError(exception)
                    throw exception
                }
            }
        } catch (e: Exception) {
            printError("네트워크 요청 실패")
            reportError(e)
            throw e
        }
    }
}
