/*
 * A click handler that runs the same applyAction call as ApplyAction and then calls
 * KeyboardDismissSheet.hideKeyboard with the focus manager, keyboard controller, context and
 * anchor view it captured.
 */
package app.obvolio

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.menu.JobTypeInfo
import app.menu.UserStatus
import androidx.compose.ui.focus.FocusManager as SheetController
import androidx.compose.ui.platform.SoftwareKeyboardController as ImpressionEntry

class ApplyAndDismissAction(
    private val item: JobTypeInfo,
    private val context: Context,
    private val selectedItems: MutableState<Set<JobTypeInfo>>,
    private val multiSelect: Boolean,
    private val handler: UserStatus,
    private val expanded: MutableState<Boolean>,
    private val checked: MutableState<Boolean>,
    private val navigator: SheetController,
    private val controller: ImpressionEntry,
    val anchorView: View
) : Function0<Unit> {
    override fun invoke() {
        applyAction(
            context,
            selectedItems,
            expanded,
            checked,
            item,
            handler,
            multiSelect
        )
        // This call runs second and unconditionally, so if applyAction throws, the keyboard is not
        // dismissed.
        KeyboardDismissSheet.hideKeyboard(
            navigator,
            controller,
            context,
            anchorView
        )
    }

}
