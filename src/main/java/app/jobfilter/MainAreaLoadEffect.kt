/*
 * Seeds the selected-region state. Given initial regions always win. Otherwise, and only when
 * nothing is selected yet, the first area name becomes a single "all" selection.
 */
package app.jobfilter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class MainAreaLoadEffect(
    private val initialRegions: List<app.menu.RegionInfo>,
    private val regionsState: MutableState<List<app.menu.RegionInfo>>,
    private val areaNamesState: State<List<String>>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        if (initialRegions.isNotEmpty()) {
            regionsState.value = initialRegions
            return
        }
        // For example, area names ["서울", "부산"] with no selection give [RegionInfo("서울", "서울 전체")].
        // An existing selection is never overwritten here.
        if (areaNamesState.value.isNotEmpty() && regionsState.value.isEmpty()) {
            val first = areaNamesState.value[0]
            regionsState.value = listOf(
                app.menu.RegionInfo(first, "$first 전체")
            )
        }
    }
}
