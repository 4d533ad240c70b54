/*
 * Wraps one applyAction call as a no-argument function object, so a click handler can carry the
 * item, the shared selection and flag states, and the multi-select mode.
 */
package app.obvolio

import android.content.Context
import androidx.compose.runtime.MutableState
import app.menu.JobTypeInfo
import app.menu.UserStatus

class ApplyAction(
    private val context: Context,
    private val selectedItems: MutableState<Set<JobTypeInfo>>,
    private val expanded: MutableState<Boolean>,
    private val checked: MutableState<Boolean>,
    private val item: JobTypeInfo,
    private val handler: UserStatus,
    private val multiSelect: Boolean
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
    }

}
