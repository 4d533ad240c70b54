/*
 * Composable that shows a ConfirmationDialog with both given messages and the localized OK label.
 * Its confirm and dismiss callbacks call suppliers created from the execution and kept across
 * recompositions until the execution changes.
 */
package com.tellania.app.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ads.ui.ConfirmationDialog
import app.auth.callback.LoginActionSupplier
import app.ui.callbacks2.BrazeSwitchThunk
import com.tellania.app.R

@Composable
fun LoginDialogLambda3(execution: ActLoginExecution, firstMessage: String, secondMessage: String) {
    val confirmAction: LoginActionSupplier = remember(execution) { LoginActionSupplier(execution, 1) }
    val dismissAction: BrazeSwitchThunk = remember(execution) { BrazeSwitchThunk(execution, 0) }
    val confirmTextId: String = execution.activityContext.getString(R.string.btn_ok)
    ConfirmationDialog({ confirmAction() }, { dismissAction() }, firstMessage, secondMessage, confirmTextId, null)
}
