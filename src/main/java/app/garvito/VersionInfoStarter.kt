/*
 * Runs the refresh in order: request the version info map, save it to the version info store, then
 * run AllVersionUrlsFetcher, which reads the map back from that store. Any exception from the
 * request or save is logged and reported, and the URL fetch does not run.
 */
package app.garvito

import app.util.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionInfoStarter(private val manager: GarviToRepository) {
    suspend fun start() {
        try {
            val versionInfoMap = withContext(Dispatchers.IO) {
                VersionInfoRequest(manager.httpClientHolder).requestVersionInfo()
            }
            withContext(Dispatchers.IO) {
                VersionInfoSaveRequest(manager.versionInfoStore, versionInfoMap).saveVersionInfo()
            }
            Logger2.printDebug("GarviTo 버전 정보 조회 완료: ${versionInfoMap.size}개 항목")
            withContext(Dispatchers.IO) {
                AllVersionUrlsFetcher(manager).fetch()
            }
        } catch (e: Exception) {
            Logger2.printError("GarviTo 버전 정보 조회 실패")
            Logger2.reportError(e)
        }
    }
}
