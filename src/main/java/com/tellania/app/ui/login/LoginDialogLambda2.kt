/*
 * Shows a ConfirmationDialog with the localized OK label and callbacks built from the execution.
 * It differs from the other login dialogs in that the first text argument is always the empty
 * string, so only secondMessage supplies text.
 */
package com.tellania.app.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ads.ui.ConfirmationDialog
import app.auth.callback.TaskSupplier
import app.ui.callbacks2.ListOrGeofenceThunk
import com.tellania.app.R

@Composable
fun LoginDialogLambda2(execution: ActLoginExecution, secondMessage: String) {
    val confirmAction: TaskSupplier = remember(execution) { TaskSupplier(execution, 1) }
    val dismissAction: ListOrGeofenceThunk = remember(execution) { ListOrGeofenceThunk(execution, 0) }
    val confirmTextId: String = execution.activityContext.getString(R.string.btn_ok)
    ConfirmationDialog({ confirmAction() }, { dismissAction() }, "", secondMessage, confirmTextId, null)
}
