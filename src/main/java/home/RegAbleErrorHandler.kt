/*
 * Network-error callback: the error is always logged, then the error_wv string is shown in a
 * dialog.
 */
package home

import app.search2.AlertDialogFactory
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain

/**
 * The registration check failed: reported, and the user is told to try again.
 */
class RegAbleErrorHandler(private val activity: ActMain) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Logger2.e(error)
    // The dialog is skipped while the activity is finishing, so none is raised on a closing
    // window.
    if (!activity.isFinishing) {
      AlertDialogFactory(activity).createMessage(activity.getString(R.string.error_wv)).show()
    }
  }
}
