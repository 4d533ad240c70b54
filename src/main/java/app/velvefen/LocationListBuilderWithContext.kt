/*
 * Works as a content lambda for a LazyListScope and adds one keyed item per entry of
 * filteredSubregions. Each item is drawn by RegionItemContent, which gets its index, the whole
 * list, the selected location, the context and the shared expanded-location state.
 */
package app.velvefen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.menu.RegionInfo

class LocationListBuilderWithContext(
    private val filteredSubregions: List<String>,
    private val selectedLocation: String,
    private val context: Context,
    private val stateExpandedLocation: MutableState<Set<RegionInfo>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Each entry is its own key, so filteredSubregions must not contain equal duplicates.
            items(
                count = filteredSubregions.size,
                key = { filteredSubregions[it] }
            ) { index ->
                RegionItemContent(index, filteredSubregions, selectedLocation, context, stateExpandedLocation)
            }
        }
    }
}
