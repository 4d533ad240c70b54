/*
 * Holds two filter helpers: a switch handler that reports enabling, and a lazy-list builder for
 * the rows of a selection set.
 */
package app.raltadex.filter

import analytics.SearchConditions
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.obvolio.ItemAccessor
import app.obvolio.SelectionItemRenderer

private fun FilterSwitchChangeHandler(
    isEnabled: MutableState<Boolean>
): (Boolean) -> Unit = { checked ->
    if (checked && !isEnabled.value) {
        SearchConditions.onEnabled()
    }
    isEnabled.value = checked
}

private fun LazyListScope.FilterRowContent(
    selectedItems: MutableState<Set<*>>
) {
    // The set is snapshotted as a list once, so the count, the keys and the renderer all index the
    // same order.
    val items = selectedItems.value.toList()
    items(
        count = items.size,
        key = ItemAccessor(items),
        itemContent = SelectionItemRenderer(items, selectedItems)
    )
}
