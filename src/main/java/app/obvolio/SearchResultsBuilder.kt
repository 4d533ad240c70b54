/*
 * Fills a lazy list with one entry per string in sheetEntries. It passes the list size, an
 * ArrayItemAccessor over that list and a CategoryItemRenderer wrapped in CategoryItemContent to
 * the scope's a call, under key 802480018. Every constructor value, including the shared keyword,
 * dialog and add-button states, is forwarded to the renderer unchanged, and the pieces are
 * assembled anew on each invocation.
 */
package app.obvolio

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import app.menu.JobTypeInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.menu.UserStatus as o_2
import androidx.compose.foundation.lazy.LazyListScope
import l0.a

class SearchResultsBuilder(
    val sheetEntries: ArrayList<String>,
    val keywordColors: Map<String, List<String>>,
    val showAddButton: Boolean,
    val context: Context,
    val sheetController: o_2,
    val adHelper: androidx.compose.ui.focus.FocusManager,
    val drawerState: SoftwareKeyboardController,
    val showToastMessage: View,
    val addButtonState: MutableState<Set<JobTypeInfo>>,
    val keywordState: MutableState<String>,
    val alarmDialogState: MutableState<Boolean>,
    val addFolderDialogState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The count and the accessor both come from the same sheetEntries list at call time. They
        // stay in agreement only if that list isn't changed before the entries are read.
        val sheetCount = sheetEntries.size

        val itemLoader = ArrayItemAccessor(sheetEntries)
        val contentLoader = CategoryItemRenderer(
            sheetEntries,
            keywordColors,
            showAddButton,
            context,
            sheetController,
            adHelper,
            drawerState,
            showToastMessage,
            addButtonState,
            keywordState,
            alarmDialogState,
            addFolderDialogState
        )

        lazyListScope.a(
            sheetCount,
            itemLoader,
            q1.ComposableLambdaInstance(802480018, CategoryItemContent(contentLoader), true)
        )
    }
}
