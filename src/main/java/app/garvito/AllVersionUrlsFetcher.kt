/*
 * Refreshes stored version values by walking each key/URL pair loaded from the version info store,
 * deciding per entry whether a network request is needed, and saving the response under a key
 * produced by VersionExtractor. The decision compares the first colon-separated segment of the key
 * and the stored key as a type, and the second segment of the stored key, minus a leading "v", as
 * a version string. Requests run one after another on the IO dispatcher. A failure on one entry is
 * counted and reported without stopping the loop, while a failure loading the map ends the call.
 */
package app.garvito

import app.util.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllVersionUrlsFetcher(
    private val garviToManager: GarviToRepository
) {
    suspend fun fetch() {
        try {
            val versionInfoMap = garviToManager.versionInfoStore.loadVersionInfo()
            
            if (versionInfoMap.isEmpty()) {
                Logger2.printDebug("요청할 버전 정보가 없습니다")
                return
            }
            
            Logger2.printDebug("버전 정보 URL 요청 시작: 총 ${versionInfoMap.size}개 항목")
            
            var successCount = 0
            var failCount = 0
            var currentIndex = 0
            val totalCount = versionInfoMap.size
            
            for ((key, url) in versionInfoMap) {
                currentIndex++
                try {
                    Logger2.printDebug("[$currentIndex/$totalCount] 버전 정보 요청 시작 - Key: $key")
                    Logger2.printDebug("[$currentIndex/$totalCount] URL: $url")
                    
                    // prefKey is both the key the cached value is read from and saved under, and
                    // the source of the cached type and version compared below.
                    val prefKey = VersionExtractor.resolveVersionKey(key, url)
                    // null means the stored value is already current and no request is made
                    val shouldLogPrefKeyCreation = run {
                        val cachedValue = garviToManager.urlStore.loadVersionValue(prefKey)
                        
                        if (cachedValue.isEmpty()) {
                            Logger2.printDebug("[$currentIndex/$totalCount] 저장된 값 없음, 서버 호출 - Key: $key")
                            // True only when nothing is stored yet, so the key-creation message at
                            // the save step is logged just for first-time entries.
                            true
                        } else {
                            val prefType = key.split(":").firstOrNull() ?: ""
                            val cachedType = prefKey.split(":").firstOrNull() ?: ""
                            // Only the first segments are compared: key "a:x" with prefKey "b:v1"
                            // counts as a type change and forces a request.
                            if (prefType != cachedType) {
                                Logger2.printDebug("[$currentIndex/$totalCount] 타입 불일치, 서버 호출 - Key: $key")
                            } else {
                                val latestVersion = VersionExtractor.extractVersionDate(url)
                                // Versions are compared as strings, character by character, so
                                // "0102" > "0101" triggers a request, and equal strings skip it.
                                val cachedVersion = prefKey.split(":").getOrNull(1)?.removePrefix("v")
                                // When no version can be extracted from the URL, the entry is
                                // skipped even if the stored version is missing.
                                if (latestVersion != null && (cachedVersion == null || latestVersion > cachedVersion)) {
                                    Logger2.printDebug("[$currentIndex/$totalCount] 최신 버전 감지, 서버 호출 - Key: $key ($cachedVersion -> $latestVersion)")
                                } else {
                                    Logger2.printDebug("[$currentIndex/$totalCount] 이미 최신 버전, API 호출 생략 - Key: $key (저장된 버전: $cachedVersion, 현재 버전: $latestVersion)")
                                    return@run null
                                }
                            }
                            // A request is still made here, but the key already had a value, so no
                            // creation message is logged.
                            false
                        }
                    } ?: continue
                    
                    val response = withContext(Dispatchers.IO) {
                        VersionUrlRequest(key, url, garviToManager.httpClientHolder).requestVersionUrl()
                    }
                    
                    // Counted once the request returns, before the save runs.
                    successCount++
                    Logger2.printDebug("[$currentIndex/$totalCount] 버전 정보 요청 성공 - Key: $key, 응답 크기: ${response.length}bytes")
                    
                    if (shouldLogPrefKeyCreation) {
                        Logger2.printDebug("프리퍼런스 키 생성: $prefKey (원본 키: $key)")
                    }
                    garviToManager.urlStore.saveVersionValue(
                        prefKey,
                        response
                    )
                    
                } catch (e: Exception) {
                    // Catches per entry so the remaining entries are still requested.
                    failCount++
                    Logger2.printError("[$currentIndex/$totalCount] 버전 정보 URL 요청 실패 - Key: $key, URL: $url")
                    Logger2.reportError(e)
                }
            }
            
            Logger2.printDebug("버전 정보 URL 요청 완료: 총 ${versionInfoMap.size}개 항목 (성공: $successCount 개, 실패: $failCount 개)")
        } catch (e: Exception) {
            Logger2.printError("버전 정보 URL 요청 중 오류 발생")
            Logger2.reportError(e)
        }
    }
}
