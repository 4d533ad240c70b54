/*
 * Renders one selected region as a header bar showing its district, whose remove action drops that
 * region; the action is remembered per region rather than rebuilt on each recomposition.
 */
package app.velvefen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import app.menu.RegionInfo

@Composable
fun LazyItemScope.RegionGroupContent(
    index: Int,
    items: List<RegionInfo>,
    selectedRegions: MutableState<Set<RegionInfo>>
) {
    val region = items[index]
    val onClick = remember(region) { RegionDeselectAction(region, selectedRegions) }
    HeaderBar(
        text = region.district,
        onRemove = onClick
    )
}
