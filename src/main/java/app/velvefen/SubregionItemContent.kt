/*
 * Renders one city as a chip, highlighted when it is the currently opened city and badged with how
 * many of its listed districts appear in the shared selection.
 */
package app.velvefen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import app.menu.RegionInfo

@Composable
fun LazyItemScope.SubregionItemContent(
    index: Int,
    items: List<String>,
    subregionsByRegion: Map<String, List<String>>,
    selectedRegion: MutableState<String?>,
    selectedSet: MutableState<Set<RegionInfo>>
) {
    val subregion = items[index]
    val isSelected = selectedRegion.value == subregion
    val subDistricts = subregionsByRegion[subregion].orEmpty()
    // Only districts listed for this city in the map are counted, so a selected entry missing from
    // the map adds nothing.
    val selectedCount = subDistricts.count { district ->
        selectedSet.value.any { it.city == subregion && it.district == district }
    }
    val onClick = remember(subregion) { { selectedRegion.value = subregion } }
    CategoryChip(
        text = subregion,
        selected = isSelected,
        count = selectedCount,
        onClick = onClick
    )
}
