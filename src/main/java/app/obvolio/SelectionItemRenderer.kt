/*
 * Draws the item at an index of a selection snapshot as a deleteButton labelled with its
 * subCategory, whose callback toggles that item in the shared state.
 */
package app.obvolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.menu.JobTypeInfo
import app.ads.ui.deleteButton

class SelectionItemRenderer(
    private val items: List<JobTypeInfo>,
    private val selectedState: MutableState<Set<JobTypeInfo>>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // Keyed on the item only, so the action is reused across recompositions.
        val onClick = remember(item) {
            ToggleSelectionAction(item, selectedState)
        }
        deleteButton(
            text = item.subCategory,
            onDelete = onClick
        )
    }
}
