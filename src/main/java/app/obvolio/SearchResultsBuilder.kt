package app.obvolio

import android.content.Context
import android.view.View
import i1.t1_2
import java.util.ArrayList
import y2.m3_2
import app.menu.o_2
import l0.d0_2

class SearchResultsBuilder(
    val sheetEntries: ArrayList<*>,
    val keywordColors: Map<*, *>,
    val showAddButton: Boolean,
    val context: Context,
    val sheetController: o_2,
    val adHelper: c2.o_2,
    val drawerState: m3_2,
    val showToastMessage: View,
    val addButtonState: t1_2,
    val keywordState: t1_2,
    val alarmDialogState: t1_2,
    val addFolderDialogState: t1_2
) : Function1<d0_2, Unit> {
    override fun invoke(lazyListScope: d0_2) {
        // The count, ArrayItemAccessor and CategoryItemRenderer all come from sheetEntries, so the
        // row count equals its size at this call.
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
            q1.i_2(802480018, contentLoader, true)
        )
    }
}
