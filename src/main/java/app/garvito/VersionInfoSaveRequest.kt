/*
 * Merges a freshly fetched version map into the one saved under GARVITO_VERSION_INFO and writes
 * the result back. With nothing saved yet, the fetched map is stored as is. Otherwise the merge
 * starts from the saved map, so keys absent from the fetch survive, and each fetched key is taken
 * only when it is new or newer. Preferences are written only when at least one key changed, and
 * any failure is logged, reported and rethrown.
 */
package app.garvito

import app.util.Logger2.printDebug
import app.util.Logger2.printError
import app.util.Logger2.reportError
import app.util.PrefsUtil
import com.google.gson.Gson

internal class VersionInfoSaveRequest(
    val versionInfoStore: VersionInfoStore,
    private val versionInfo: Map<String, String>
) {

    suspend fun saveVersionInfo() {
        try {
            val currentVersionInfo = versionInfoStore.loadVersionInfo()
            if (currentVersionInfo.isEmpty()) {
                val jsonVersionInfo = Gson().toJson(versionInfo)
                val editor = PrefsUtil.getPreferences().edit()
                editor.putString("GARVITO_VERSION_INFO", jsonVersionInfo ?: "")
                editor.apply()
                printDebug("GarviTo 버전 정보 저장 완료 (초기 저장): ${versionInfo.size}개 항목")
                return
            }

            val mergedVersionInfo = currentVersionInfo.toMutableMap()
            var updateCount = 0

            for ((key, newValue) in versionInfo) {
                val currentValue = currentVersionInfo[key]

                if (currentValue == null) {
                    mergedVersionInfo[key] = newValue
                    updateCount++
                    printDebug("새로운 키 추가: $key")
                    continue
                }

                val newDate = VersionExtractor.extractVersionDate(newValue)
                val currentDate = VersionExtractor.extractVersionDate(currentValue)

                // Keep the saved value when no date can be read from the new one, or when both
                // dates are read and the new one is not later; a readable new date over an
                // unreadable saved one wins.
                if (newDate == null ||
                    (currentDate != null && newDate <= currentDate)
                ) {
                    printDebug("키 유지: $key ($currentDate >= $newDate)")
                    continue
                }

                mergedVersionInfo[key] = newValue
                updateCount++
                printDebug("키 업데이트: $key ($currentDate -> $newDate)")
            }

            if (updateCount > 0) {
                val jsonVersionInfo = Gson().toJson(mergedVersionInfo)
                val editor = PrefsUtil.getPreferences().edit()
                editor.putString(
                    "GARVITO_VERSION_INFO",
                    jsonVersionInfo ?: ""
                )
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply()

                printDebug("GarviTo 버전 정보 업데이트 완료: $updateCount 개 항목 업데이트")
            } else {
                printDebug("GarviTo 버전 정보 업데이트 불필요: 모든 항목이 최신 상태")
            }
        } catch (e: Exception) {
            printError("GarviTo 버전 정보 저장 실패")
            reportError(e)
            throw e
        }
    }
}
