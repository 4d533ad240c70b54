/*
 * Handles the location dialog's refusal by closing the dialog and reporting the agreement error
 * through the GPS handler.
 */
package app.location

import android.content.DialogInterface

/**
 * Negative button of the location-agreement dialog: the refusal is reported as
 * ERROR_CODE_GPS_AGREE.
 */
class AdEvent(val handler: LocationFinder.GpsMessageHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        handler.showLocationError(LocationFinder.GpsMessageHandler.ERROR_CODE_GPS_AGREE)
    }
}
