/*
 * Handles the positive button of the location-consent prompt. It closes that prompt, then opens
 * MapAgreeDialogFragment with an empty argument bundle, and sets a BffDisplayService built from
 * agreed and the GpsMessageHandler as that fragment's listener.
 */
package app.location

import android.content.DialogInterface
import android.os.Bundle
import app.ui.base.BaseWebActivity
import app.interest.MapAgreeDialogFragment

class AgreeDialogClickListener(val activity: BaseWebActivity, val agreed: Boolean, val listener: LocationFinder.GpsMessageHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        val bffDisplayService = BffDisplayService(agreed, listener)
        val mapAgreeDialogFragment = MapAgreeDialogFragment()
        val bundle = Bundle()
        mapAgreeDialogFragment.setArguments(bundle)
        mapAgreeDialogFragment.listener = bffDisplayService
        // The fragment is shown through the activity's own support fragment manager, so its
        // lifecycle follows this activity.
        val dialogFragmentManager = activity.supportFragmentManager
        mapAgreeDialogFragment.show(dialogFragmentManager, "MapAgreeDialogFragment")
    }
}
