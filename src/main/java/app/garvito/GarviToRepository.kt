/*
 * Holds the shared stores and HTTP client, starts the background fetch, and answers code-list
 * lookups from what that fetch stored. Each lookup reads the stored JSON text for a list key
 * through urlStore, parses it into GarviToVersionResponse and filters its content items. Nothing
 * is cached in memory, so every call parses again, and a missing or unparsable list gives an empty
 * list or null.
 */
package app.garvito

import app.garvito2.GarviToItem
import app.garvito2.GarviToVersionResponse
import app.garvito2.ForeignMapping
import app.util.Logger2.printError
import app.util.Logger2.reportError
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GarviToRepository {
    /**
     * The Main dispatcher plus SupervisorJob means a failing launched job does not cancel this
     * scope or later launches.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val versionInfoStore = VersionInfoStore()
    val urlStore = VersionUrlStore()
    val httpClientHolder = HttpClientHolder()

    /**
     * Fetches the version info and every code list it names into the stores, on this repository's
     * scope (TellaniaApp starts it once, when the application is created).
     */
    fun fetchVersionInfo() {
        scope.launch { VersionInfoStarter(this@GarviToRepository).start() }
    }

    /**
     * Returns null when nothing is stored for the key or parsing fails; failures are logged and
     * reported, never thrown.
     */
    fun getEntries(key: String): List<GarviToItem>? {
        val responseBody = urlStore.loadVersionValue(key)
        return try {
            if (responseBody.isNotEmpty()) {
                Gson().fromJson(responseBody, GarviToVersionResponse::class.java)?.content
            } else {
                null
            }
        } catch (e: Exception) {
            printError("버전 정보 URL 응답값 파싱 실패 - Key: $key")
            reportError(e)
            null
        }
    }

    fun getCountiesByCode(code: String): List<GarviToItem> {
        val garviToItems = getEntries("COUNTY") ?: return emptyList()
        return garviToItems.filter { it.parentCode == code }
    }

    /**
     * Returns the first foreign mapping of the first item whose code matches; null if the list,
     * the item or any mapping is absent.
     */
    fun getDetailByCode(type: String, code: String): ForeignMapping? {
            val detailResult= getEntries(type)?.find {
                it.code == code
            }?.foreignMappings?.firstOrNull()
        return detailResult
    }

    fun getKoreanCities(): List<GarviToItem> {
        val garviToItems = getEntries("CITY") ?: return emptyList()
        return garviToItems.filter { it.nationCode == "KR" }
    }
}
