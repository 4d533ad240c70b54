/*
 * Renders one lazy-list row from a plain string. It finds the category that holds the string and
 * builds a JobTypeInfo from the pair. The row is marked checked when that value is in the shared
 * selection, and the query is passed in as the keyword to highlight. A click applies the choice
 * and then dismisses the keyboard.
 */
package app.obvolio

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.menu.JobTypeInfo
import app.menu.UserStatus
import androidx.compose.ui.focus.FocusManager as SheetController
import androidx.compose.ui.platform.SoftwareKeyboardController as ImpressionEntry

class CategoryItemRenderer(
    private val items: java.util.ArrayList<String>,
    private val categories: Map<String, List<String>>,
    private val multiSelect: Boolean,
    private val context: Context,
    private val handler: UserStatus,
    private val navigator: SheetController,
    private val controller: ImpressionEntry,
    private val anchorView: View,
    private val selectedItems: MutableState<Set<JobTypeInfo>>,
    private val query: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val checked: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val info = items[index]
        // The category is the key of the first map entry, in iteration order, whose list contains
        // the string. A string found in no list gets an empty category. For example, with {"A":
        // ["x"]} the string "x" becomes JobTypeInfo("A", "x").
        val selectedInfo = JobTypeInfo(
            category = categories.entries.find { it.value.contains(info) }?.key ?: "",
            subCategory = info
        )

        val isItemSelected = selectedItems.value.contains(selectedInfo)

        // The handler is rebuilt only when one of these keys changes; the MutableState holders are
        // not keys.
        val onClick = remember(
            selectedInfo,
            multiSelect,
            context,
            handler,
            navigator,
            controller,
            anchorView
        ) {
            ApplyAndDismissAction(
                item = selectedInfo,
                context = context,
                selectedItems = selectedItems,
                multiSelect = multiSelect,
                handler = handler,
                expanded = expanded,
                checked = checked,
                navigator,
                controller,
                anchorView
            )
        }

        KeywordHighlightItem(
            text = info,
            keyword = query.value,
            checked = isItemSelected,
            onClick = onClick
        )
    }
}
