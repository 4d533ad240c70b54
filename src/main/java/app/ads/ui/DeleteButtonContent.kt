/*
 * Holds a dialog's callbacks and strings and, when invoked as a composable, passes them to
 * DialogContent.
 */
package app.ads.ui

import androidx.compose.runtime.Composable

class DeleteButtonContent(
    val onConfirm: () -> Unit, 
    val onCancel: () -> Unit, 
    val title: String, 
    val message: String, 
    val confirmText: String, 
    val cancelText: String
) {
    @Composable
    public operator fun invoke() {
        // onCancel goes before onConfirm; this order must match DialogContent's parameters, or the
        // buttons swap actions.
        DialogContent(
            onCancel,
            onConfirm,
            title,
            message,
            confirmText,
            cancelText
        )
    }
}
