package app.ui.callbacks2

import android.content.DialogInterface
import app.location.LocationFinder

/**
 * Cancel button of LocationFinder's dialogs: the dialog closes and the error of the given code
 * (LocationFinder.GpsMessageHandler.ERROR_CODE_*) is reported.
 */
class DialogClickListener(val handler: LocationFinder.GpsMessageHandler, val errorCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        handler.showLocationError(errorCode)
    }
}
