/*
 * A callable that removes one region from the shared selection by assigning a new set, so readers
 * of that state recompose.
 */
package app.velvefen

import androidx.compose.runtime.MutableState

import app.menu.RegionInfo

class RegionDeselectAction(
    private val region: RegionInfo,
    private val selectedRegions: MutableState<Set<RegionInfo>>
) : () -> Unit {

    override fun invoke(
    ) {
        selectedRegions.value = selectedRegions.value - region
    }
}
