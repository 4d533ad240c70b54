/*
 * Posts OkDialogRunnable to the UI thread with the title and message as given and the OK label
 * this callback receives.
 */
package app.laboratory

import com.tellania.app.ui.laboratory.LaboratoryActivity
import com.vungle.ads.internal.OkDialogRunnable

class UiThreadOkCallback(val activity: LaboratoryActivity, val title: String, val message: String) : (String) -> Unit {
    override fun invoke(translatedOkButton: String) { activity.runOnUiThread(OkDialogRunnable(activity, title, message, translatedOkButton)) }
}
