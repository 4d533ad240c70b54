package app.garvito

import app.util.Logger2
import java.util.regex.Pattern

/**
 * 버전 정보 추출 유틸리티.
 *
 * URL 패턴: /vYYYYMMDD_HHMMSS/
 */
object VersionExtractor {

    /**
     * URL에서 버전 날짜 추출.
     * 패턴: /v20260306_143022/ → "20260306_143022"
     */
    fun extractVersionDate(url: String): String? {
        return try {
            // The pattern needs a slash on both sides and only the first match counts; the
            // captured group leaves out the leading "v".
            val matcher = Pattern.compile("/v(\\d{8}_\\d{6})/").matcher(url)
            if (matcher.find()) matcher.group(1) else null
        } catch (e: Exception) {
            Logger2.printError("버전 날짜 추출 실패: $url")
            Logger2.reportError(e)
            null
        }
    }

    /**
     * versionMap 키 생성: "fileName:versionDate" 형식.
     * URL에서 버전을 찾지 못하면 키를 그대로 반환.
     */
    fun resolveVersionKey(versionMapKey: String, url: String): String {
        // Splitting never yields an empty list, so fileName is the text before the first ':', or
        // the whole key when there is none.
        val fileName = versionMapKey.split(":").firstOrNull() ?: versionMapKey
        var versionDate: String? = null
        try {
            // Unlike extractVersionDate, this group keeps the "v", so "app.js" with
            // "/v20260306_143022/" gives "app.js:v20260306_143022".
            val matcher = Pattern.compile("/(v\\d{8}_\\d{6})/").matcher(url)
            if (matcher.find()) {
                versionDate = matcher.group(1)
            }
        } catch (e: Exception) {
            Logger2.printError("버전 정보 추출 실패: $url")
            Logger2.reportError(e)
        }
        return if (!versionDate.isNullOrEmpty()) {
            "$fileName:$versionDate"
        } else {
            versionMapKey
        }
    }
}
