/*
 * Last step of the two-button chain: the four translated strings go to SuccessDialogRunnable,
 * posted with runOnUiThread so the dialog is built on the main thread.
 */
package app.laboratory

import com.tellania.app.ui.laboratory.LaboratoryActivity

class NegativeButtonCallback(val activity: LaboratoryActivity, val translatedTitle: String, val translatedMessage: String, val translatedPositiveButton: String) : (String) -> Unit {
    override fun invoke(translatedNegativeButton: String) { activity.runOnUiThread(SuccessDialogRunnable(activity, translatedTitle, translatedMessage, translatedPositiveButton, translatedNegativeButton)) }
}
