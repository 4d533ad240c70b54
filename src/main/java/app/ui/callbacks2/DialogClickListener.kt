/*
 * Dismisses the dialog on any button press, then, for kind 1 only, casts the target and reports
 * the GPS-off error code; every other kind does nothing more.
 */
package app.ui.callbacks2

import android.content.DialogInterface
import app.location.LocationFinder

/**
 * A dialog button that closes its dialog; kind picks what else happens. Kind 1 is the cancel
 * button of LocationFinder's "location is off" dialog (target a GpsMessageHandler), which reports
 * ERROR_CODE_GPS_OFF; kind 0 is the OK of a message dialog (target the screen), which only closes.
 */
class DialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (kind) {
            // A kind 1 listener built with a target of another type throws ClassCastException
            // here, after the dialog has already been dismissed.
            1 -> (target as LocationFinder.GpsMessageHandler)
                .showLocationError(LocationFinder.GpsMessageHandler.ERROR_CODE_GPS_OFF)
        }
    }
}
