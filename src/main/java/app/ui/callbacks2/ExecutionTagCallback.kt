/*
 * Runs one of three bodies chosen by kind, casting target and argument for that branch. Kind 0
 * shows a message in an OK dialog whose listener is built from the execution screen and 1. Kind 1
 * places a placeable at offset 0,0 inside the placement scope passed as the argument. The default
 * marks the tagged place as selected in the fragment's view model and posts it as the selected
 * item.
 */
package app.ui.callbacks2

import app.auth.callback.LoginDialogListener
import app.search.SelectTag
import app.search2.AlertDialogFactory
import app.util.Logger2
import app.audience.SelectableItem
import com.tellania.app.ui.login.ActLoginExecution
import app.interest.QuareMexFragment

/**
 * Callbacks chosen by [kind]: a translated login message (0), placing a placeable at
 * the origin (1) and a selected map tag (other values).
 */
class ExecutionTagCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = p0 as String
                val execution = target as ActLoginExecution
                AlertDialogFactory(execution.activityContext).createWithOk(message, LoginDialogListener(execution, 1))
                Unit
            }
            1 -> {
                val placeable = target as androidx.compose.ui.layout.Placeable
                // placeRelative is only callable with a PlacementScope receiver, so with() takes
                // it from the argument.
                with(p0 as androidx.compose.ui.layout.Placeable.PlacementScope) { placeable.placeRelative(0, 0) }
                Unit
            }
            else -> {
                val tag = p0 as SelectTag
                val fragment = target as QuareMexFragment
                Logger2.debug("FrgNewQuareMex", "SelectTag")
                val viewModel = fragment.viewModel
                val code = tag.code
                val selected = tag.isSelect
                val list = viewModel.placeList.value
                // A null list skips the update, but the event below is still posted. Each item is
                // selected only if its code matches and the tag is selected, and every other item
                // is cleared. For example, a deselected tag clears every item.
                if (list != null) {
                    for (item in list) {
                        item.selected = if (item.code == code) selected else false
                    }
                }
                // The tag code fills both fields of SelectableItem, and the event is set even when
                // the tag was deselected.
                viewModel.selectedItemEvent.value = SelectableItem(code, code)
                Unit
            }
        }
    }
}
