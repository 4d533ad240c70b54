/*
 * Ends the code search popup after a failure, showing the throwable's message or, when that
 * message is null, the error_502 string.
 */
package app.codeselect

import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup

class ErrorMessageHandler(private val popup: ActCodeSearchPopup) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val message = throwable.message ?: popup.activityContext.getString(R.string.error_502)
        popup.showMessageAndFinish(message)
    }
}
