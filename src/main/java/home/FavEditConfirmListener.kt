/*
 * Positive-button listener: the dialog is dismissed first, then the activity closes its drawer if
 * it is open.
 */
package home

import android.content.DialogInterface
import com.tellania.app.ui.main.ActMain

/**
 * "Yes" on the leave-favourite-edit dialog: the edit ends without saving and the drawer closes.
 */
class FavEditConfirmListener(private val activity: ActMain) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    val favMenuView = activity.leftMenuFragment?.getFavMenuView()
    if (favMenuView != null) {
      // The second argument is true exactly when the adapter holds no items; without a fragment or
      // view this step is skipped.
      favMenuView.updateViewState(false, favMenuView.favAdapter.items.size == 0, true)
    }
    dialog.dismiss()
    activity.closeDrawerIfOpen()
  }
}
