/*
 * Reads the version map that VersionInfoSaveRequest writes under GARVITO_VERSION_INFO. A missing
 * or empty value, JSON null, or a parse failure (logged and reported) all yield an empty map, so
 * callers cannot tell nothing saved from unreadable data.
 */
package app.garvito

import app.util.Logger2.printError
import app.util.Logger2.reportError
import app.util.PrefsUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VersionInfoStore {
    fun loadVersionInfo(): Map<String, String> {
        return try {
            val json = PrefsUtil.getPreferences().getString("GARVITO_VERSION_INFO", "") ?: ""
            if (json.isNotEmpty()) {
                val type = object : TypeToken<Map<String, String>>() {}.type
                Gson().fromJson<Map<String, String>>(json, type) ?: emptyMap()
            } else {
                emptyMap()
            }
        } catch (e: Exception) {
            printError("GarviTo 버전 정보 불러오기 실패")
            reportError(e)
            emptyMap()
        }
    }
}
