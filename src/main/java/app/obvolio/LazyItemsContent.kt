/*
 * Adds one lazy-list row per JobTypeInfo. Each row shows the item's subCategory, uses the current
 * query as the highlight keyword, and is checked when the item is in the shared selection. A click
 * calls applyAction directly, with no keyboard dismissal.
 */
package app.obvolio

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.menu.JobTypeInfo
import app.menu.UserStatus

class LazyItemsContent(
    private val items: List<JobTypeInfo>,
    private val multiSelect: Boolean,
    private val context: android.content.Context,
    private val handler: UserStatus,
    private val selectedItems: MutableState<Set<JobTypeInfo>>,
    private val query: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val checked: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        // Each item block reads selectedItems.value and query.value, so a change to either state
        // recomposes the rows that read it.
        scope.items(items) { item ->
            val isItemSelected = selectedItems.value.contains(item)

            KeywordHighlightItem(
                text = item.subCategory,
                keyword = query.value,
                checked = isItemSelected,
                onClick = {
                    applyAction(
                        context,
                        selectedItems,
                        expanded,
                        checked,
                        item,
                        handler,
                        multiSelect
                    )
                },
            )
        }
    }
}
