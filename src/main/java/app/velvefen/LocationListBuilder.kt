package app.velvefen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.menu.RegionInfo

/**
 * LazyColumn에 지역 목록의 항목들을 추가하는 빌더 클래스입니다.
 */
class LocationListBuilder(
    private val filteredSubregions: List<String>,
    private val currentLabelMap: Map<String, List<String>>,
    private val stateSelected: MutableState<String?>,
    private val stateSelectedTitle: MutableState<Set<RegionInfo>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Items are keyed by the entry itself, so filteredSubregions must hold no two equal
            // entries, since LazyColumn rejects duplicate keys.
            items(
                count = filteredSubregions.size,
                key = { filteredSubregions[it] } // 아이템 객체 자체를 키로 사용
            ) { index ->
                SubregionItemContent(index, filteredSubregions, currentLabelMap, stateSelected, stateSelectedTitle)
            }
        }
    }
}
