/*
 * Closes the location-off dialog and sends the user to the system location settings, expecting a
 * result back.
 */
package app.location

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import app.ui.base.BaseWebActivity

/**
 * Positive button of the "location is off" dialog: opens the system location settings. The result
 * comes back under request code 4015, which LocationFinder.checkLocationSetting handles.
 */
class LocationSettingsClickListener(val activity: BaseWebActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The request code comes back unchanged in onActivityResult, so it has to stay equal to
        // the value its handler tests.
        activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 4015)
    }
}
