/*
 * Handles the confirm button of a delete prompt. It removes the spot at the given position from
 * the stored list, pushes the shorter list into the view model's observables, saves it, shows a
 * toast naming the spot and closes the prompt.
 */
package app.interest

import app.audience.SelectableItem
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.tellania.app.R
import app.tellania.albamonz.MySpotViewModel
import app.util.ToastMaker

class DeleteHotspotClickListener(
    private val fragment: MySpotDialog, private val position: Int,
    private val activity: FragmentActivity, private val hotspot: SelectableItem)
    : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        val spotViewModel = fragment.getViewModel()
        // The list is reloaded from storage rather than taken from the screen, so position indexes
        // the stored order.
        val items = MySpotViewModel.loadMySpots(spotViewModel.appContext)
        // An out-of-range position skips removal and saving, but the toast and dismiss still run.
        if (items.size > position) {
            items.removeAt(position)
            spotViewModel.spots.set(items)
            spotViewModel.emptyState.set(items.size == 0)
            spotViewModel.saveSpots(spotViewModel.appContext, items)
        }

        fragment.getString(R.string.del_my_hotspot2, hotspot.name).let { msg ->
            ToastMaker.make(activity, msg).show()
        }

        di.dismiss()
    }
}
