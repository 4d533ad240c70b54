/*
 * Handles a tap on one district row. It removes the region if it is already checked; otherwise it
 * adds the region under the whole-city exclusivity rules and a limit of ten, showing a warning
 * toast when the limit is exceeded.
 */
package app.velvefen

import android.content.Context

import androidx.compose.runtime.MutableState

import app.ads.ui.showToast
import app.menu.RegionInfo

import com.tellania.app.R

class RegionSelectAction(
    private val checked: Boolean,
    private val region: RegionInfo,
    private val label: String,
    private val groupName: String,
    private val context: Context,
    private val selectedRegions: MutableState<Set<RegionInfo>>
) : () -> Unit {
    override fun invoke(
    ) {
        // checked was captured when the row was composed, not read from the current set.
        if (checked) {
            selectedRegions.value = selectedRegions.value - region
        } else {
            // Picking the whole city replaces its districts; picking a district drops the whole-city entry
            val handleAllSelected = label.endsWith(" 전체")
            val baseSet=if (handleAllSelected) {
                selectedRegions.value.filterNot { it.city == groupName }.toSet()
            } else {
                selectedRegions.value - RegionInfo(groupName, "$groupName 전체")
            }

            val newSet = baseSet + region
            // The limit is checked after replacement. With ten entries, two of them in city A,
            // choosing A's whole-city item leaves 8 + 1 = 9, so it succeeds.
            if (newSet.size <= 10) {
                selectedRegions.value = newSet
            } else {
                showToast(context, "지역은 최대 10개까지 선택할 수 있어요",
                    R.drawable.ic_warning)
            }
        }
    }
}
