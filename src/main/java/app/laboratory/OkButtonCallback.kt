/*
 * Last step of the single-button chain: once the OK label arrives, title, message and label go to
 * MessageDialogRunnable, posted with runOnUiThread so the dialog is built on the main thread.
 */
package app.laboratory

import android.app.Activity
import com.tellania.app.ui.laboratory.LaboratoryActivity
import com.applovin.impl.mediation.MessageDialogRunnable

class OkButtonCallback(val activity: LaboratoryActivity, val translatedTitle: String, val translatedMessage: String) : (String) -> Unit {
    override fun invoke(translatedOkButton: String) {
        val target: Activity = activity
        target.runOnUiThread(MessageDialogRunnable(target, translatedTitle, translatedMessage, translatedOkButton, 1))
    }
}
