package app.velvefen

import androidx.compose.runtime.MutableState
import app.menu.RegionInfo

/**
 * 선택된 지역이 비어 있으면 전체 지역을 선택하고, 제목이 없으면 첫 지역 이름으로 채웁니다.
 */
class InitSelectionCoroutine(
    private val locations: List<RegionInfo>,
    private val selectedState: MutableState<Set<RegionInfo>>,
    private val titleState: MutableState<String?>,
) {
    /**
     * Acts only when locations is non-empty and nothing is selected yet, so an existing selection
     * or title is never overwritten.
     */
    suspend fun run() {
        if (locations.isNotEmpty()) {
            if (selectedState.value.isEmpty()) {
                selectedState.value = locations.toSet()
                if (titleState.value == null) {
                    titleState.value = locations.firstOrNull()?.city
                }
            }
        }
    }
}
