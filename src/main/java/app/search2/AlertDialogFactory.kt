/*
 * Builds and immediately shows untitled AlertDialogs that cannot be cancelled, from one Context. A
 * dialog has either a single OK button or caller-named positive and negative buttons.
 * createFromResId and createMessage resolve their text or drop the listener, then pass to
 * createWithOk. createWithPositive and createWithPositiveNegative pass to the private buildDialog,
 * with null for the negative button when only one is wanted. Every method returns a dialog that is
 * already on screen, so callers must call them where showing a dialog is allowed.
 */
package app.search2

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.tellania.app.R

class AlertDialogFactory(private val context: Context) {

    fun createFromResId(
        resId: Int,
        doPositiveClick: DialogInterface.OnClickListener?
    ): AlertDialog {
        // The string is resolved before building; an unknown id makes getString throw, so no
        // dialog appears.
        return createWithOk(context.resources.getString(resId), doPositiveClick)
    }

    fun createMessage(message: String): AlertDialog {
        // With a null listener, pressing OK only dismisses the dialog.
        return createWithOk(message, null)
    }

    fun createWithOk(message: String, doPositiveClick: DialogInterface.OnClickListener?): AlertDialog {
        val positiveName = context.getString(R.string.btn_ok)
        val builder = AlertDialog.Builder(context)
        builder.setTitle(null)
        // Back presses and touches outside the dialog do not close it, so the user has to press
        // the button.
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton(positiveName, doPositiveClick)
        builder.setNegativeButton(null, null)
        return builder.show()
    }

    fun createWithPositive(
        message: String,
        positiveName: String,
        doPositiveClick: DialogInterface.OnClickListener,
        onCancelListener: DialogInterface.OnCancelListener
    ): AlertDialog {
        return buildDialog(message, positiveName, null, doPositiveClick, null, onCancelListener)
    }

    fun createWithPositiveNegative(
        message: String,
        positiveName: String,
        negativeName: String,
        doPositiveClick: DialogInterface.OnClickListener,
        doNegativeClick: DialogInterface.OnClickListener,
        onCancelListener: DialogInterface.OnCancelListener
    ): AlertDialog {
        return buildDialog(
            message,
            positiveName,
            negativeName,
            doPositiveClick,
            doNegativeClick,
            onCancelListener
        )
    }

    private fun buildDialog(
        message: String,
        positiveName: String,
        negativeName: String?,
        doPositiveClick: DialogInterface.OnClickListener,
        doNegativeClick: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(null)
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton(positiveName, doPositiveClick)
        // When negativeName is null, as createWithPositive passes, the builder shows no negative
        // button.
        builder.setNegativeButton(negativeName, doNegativeClick)
        // Because setCancelable(false) blocks back and outside-touch cancels, this listener fires
        // only when cancel() is called on the dialog.
        builder.setOnCancelListener(onCancelListener)
        return builder.show()
    }
}
