/*
 * Composable that shows a ConfirmationDialog with the two given messages and the localized OK
 * label. Its confirm and dismiss callbacks call supplier objects built from the login execution,
 * each with its own fixed integer argument.
 */
package com.tellania.app.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ads.ui.ConfirmationDialog
import app.braze.delegates.ActivityBundleSupplierA
import app.ui.callbacks2.DeferredValueSupplier
import com.tellania.app.R

@Composable
fun LoginDialogLambda1(execution: ActLoginExecution, firstMessage: String, secondMessage: String) {
    // Keyed on execution, so recompositions reuse the same supplier and a new one is built only
    // when a different execution is passed.
    val confirmAction: ActivityBundleSupplierA = remember(execution) { ActivityBundleSupplierA(execution, 2) }
    val dismissAction: DeferredValueSupplier = remember(execution) { DeferredValueSupplier(execution, 0) }
    val confirmTextId: String = execution.activityContext.getString(R.string.btn_ok)
    ConfirmationDialog({ confirmAction() }, { dismissAction() }, firstMessage, secondMessage, confirmTextId, null)
}
