/*
 * Emits one chip per enum entry, showing CategoryOption chips on tab 0 and RegionOption chips on
 * any other tab. A chip shows as selected when its option is in the matching set. Each click goes
 * through a handler that is built from the current set, the option, the toggle callback,
 * maxSelectionCount and onReset, so the handler decides the new set.
 */
package app.raltadex.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FlowRowScope.FilterChipGroup(
    selectedTabIndex: Int,
    selectedJobs: Set<CategoryOption>,
    onJobToggled: (Set<CategoryOption>) -> Unit,
    maxSelectionCount: Int,
    onReset: () -> Unit,
    selectedWorkDays: Set<RegionOption>,
    onWorkDayToggled: (Set<RegionOption>) -> Unit
) {
    // Any index other than 0, including a negative one, falls through to the region chips bound to
    // selectedWorkDays; only those chips also get Modifier.i(40.dp).
    if (selectedTabIndex == 0) {
        CategoryOption.entries.forEach { job ->
            ChipButton(
                text = job.label,
                selected = job in selectedJobs,
                onClick = ChipClickHandler(
                    selectedJobs, job, onJobToggled, maxSelectionCount, onReset
                )
            )
        }
    } else {
        RegionOption.entries.forEach { region ->
            ChipButton(
                text = region.label,
                selected = region in selectedWorkDays,
                onClick = WorkDayChipClickHandler(
                    selectedWorkDays, region, onWorkDayToggled, maxSelectionCount, onReset
                ),
                modifier = Modifier.i(40.dp)
            )
        }
    }
}
