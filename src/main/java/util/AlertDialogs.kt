/*
 * Builds the dialog through AlertDialogFactory and passes an empty third handler that does
 * nothing.
 */
package util

import android.content.Context
import app.search2.AlertDialogFactory

/**
 * A two-button confirmation; callback runs when the positive button is tapped, the negative one
 * only closes the dialog.
 */
fun showAlertDialog(
    context: Context,
    message: String,
    positiveName: String,
    negativeName: String,
    callback: () -> Unit,
) {
    // The positive handler ignores its dialog and button arguments; whether the dialog closes
    // afterwards is left to the factory.
    AlertDialogFactory(context).createWithPositiveNegative(
        message,
        positiveName,
        negativeName,
        { _, _ -> callback() },
        { dialog, _ -> dialog.dismiss() },
        { },
    )
}
