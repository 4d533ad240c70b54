/*
 * Handles a failed load of the filter popup's data by logging it under the ShowMainFilterPopup tag
 * and re-enabling the popup.
 */
package app.match

import app.util.Logger2
import com.tellania.app.ui.main.ActMain

/**
 * The main filter popup's display data could not be loaded (kind 2): the error is logged and the
 * filter popup, switched off while the data was asked for, may open again.
 */
class ContextSubscriber(val main: ActMain, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.logErrorWithTag("ShowMainFilterPopup", error)
        // Without this step the popup would stay disabled after the failure.
        main.getMainViewModel().setFilterPopupEnabled(true)
    }
}
