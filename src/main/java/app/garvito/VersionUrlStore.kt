/*
 * Stores each code list's response body in preferences under its key and reads it back. A read
 * tries the exact key first. For a key without a colon, it then falls back to the stored key of
 * the form key:version with the highest version, chosen by selectLatestKey. Save and load failures
 * are logged and reported, never thrown: a failed save is dropped and a failed load returns an
 * empty string.
 */
package app.garvito

import app.util.Logger2.printDebug
import app.util.Logger2.printError
import app.util.Logger2.reportError
import app.util.PrefsUtil

class VersionUrlStore {

    fun saveVersionValue(key: String, responseBody: String) {
        try {
            val editor = PrefsUtil.getPreferences().edit()
            editor.putString(key, responseBody)
            editor.apply()
            printDebug("버전 정보 URL 응답값 저장 완료 - Key: $key")
        } catch (e: Exception) {
            printError("버전 정보 URL 응답값 저장 실패 - Key: $key")
            reportError(e)
        }
    }

    fun loadVersionValue(key: String): String {
        return try {
            val content = PrefsUtil.getPreferences().getString(key, "") ?: ""
            if (content.isNotEmpty()) {
                content
            } else {
                // 정확한 키가 없으면 "key:" 로 시작하는 키 중 최신 버전의 값을 사용
                if (key.contains(":")) {
                    return ""
                }
                val searchPrefix = "$key:"

                val allPrefs = PrefsUtil.getPreferences().all

                val matchingKeys = arrayListOf<String>().apply {
                    allPrefs.keys.forEach { allKey ->
                        if (allKey.startsWith(searchPrefix)) {
                            add(allKey)
                        }
                    }
                }

                if (matchingKeys.isEmpty()) {
                    printDebug("버전 정보 URL 응답값 없음 - Key: $key (매칭되는 키 없음)")
                    return ""
                }

                val targetKey = selectLatestKey(matchingKeys) ?: return ""

                // A non-string value under the chosen key reads as an empty string.
                val result = allPrefs[targetKey] as? String ?: ""
                printDebug("버전 정보 URL 응답값 조회 - 요청 키: $key, 실제 키: $targetKey")
                result
            }
        } catch (e: Exception) {
            printError("버전 정보 URL 응답값 불러오기 실패 - Key: $key")
            reportError(e)
            ""
        }
    }

    private fun selectLatestKey(matchingKeys: ArrayList<String>): String? {
        return when {
            matchingKeys.isEmpty() -> null
            matchingKeys.size == 1 -> matchingKeys.first()
            else -> {
                var latestKey: String? = null
                var latestVersion: String? = null

                for (matchingKey in matchingKeys) {
                    // The version is the text after the first colon with a leading v removed,
                    // compared in string order. Of "CITY:v1" and "CITY:v3", "3" > "1" picks
                    // "CITY:v3"; on a tie the first key seen is kept.
                    val keyVersion = matchingKey.split(":").getOrNull(1)?.removePrefix("v")
                    if (keyVersion != null && (latestVersion == null || keyVersion > latestVersion)) {
                        latestKey = matchingKey
                        latestVersion = keyVersion
                    }
                }
                latestKey
            }
        }
    }
}
