/*
 * Renders one district label of a group as a selectable row, checked when the shared set holds
 * RegionInfo(groupName, label); tapping delegates to RegionSelectAction.
 */
package app.velvefen

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import app.menu.RegionInfo

@Composable
fun LazyItemScope.RegionItemContent(
    index: Int,
    items: List<String>,
    groupName: String,
    context: Context,
    selectedSet: MutableState<Set<RegionInfo>>
) {
    val label = items[index]
    val region = RegionInfo(groupName, label)
    val checked = selectedSet.value.contains(region)
    // checked is a key, so the captured toggle direction is rebuilt whenever this row's selection
    // flips.
    val onClick = remember(checked, region, label, groupName, context) {
        RegionSelectAction(checked, region, label, groupName, context, selectedSet)
    }
    SelectionRow(
        label = label,
        isSelected = checked,
        onClick = onClick
    )
}
