/*
 * Shows a ConfirmationDialog whose confirm label is a literal string and whose last slot gets the
 * localized cancel label, which is null in the other login dialogs. Both callbacks are built from
 * the execution.
 */
package com.tellania.app.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ads.ui.ConfirmationDialog
import app.deferred.RegexActionSupplier
import app.ui.callbacks2.LoginExecutionRequestThunk
import com.tellania.app.R

@Composable
fun PasswordResetDialogLambda(execution: ActLoginExecution, email: String, title: String, message: String) {
    val confirmAction: RegexActionSupplier = remember(execution) { RegexActionSupplier(execution, 1) }
    // Keyed on both execution and email, so a changed email builds a new thunk instead of keeping
    // the old address.
    val dismissAction: LoginExecutionRequestThunk = remember(execution, email) { LoginExecutionRequestThunk(execution, email) }
    val confirmTextId: String = execution.activityContext.getString(R.string.btn_cancel)
    ConfirmationDialog({ confirmAction() }, { dismissAction() }, title, message, "비밀번호 재설정", confirmTextId)
}
