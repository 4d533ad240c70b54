/*
 * Dialog click handler that dismisses the dialog, then opens LaboratoryActivity from ActMain with
 * a transition.
 */
package app.translate

import android.content.DialogInterface
import android.content.Intent
import app.navigation2.Navigator
import com.tellania.app.ui.laboratory.LaboratoryActivity
import com.tellania.app.ui.main.ActMain

// SAM 변환
class LaboratoryRedirectListener(private val main: ActMain) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Passes finishAfter = false, so the caller is not asked to finish.
        Navigator.startActivityWithTransition(main, Intent(main, LaboratoryActivity::class.java), 2, finishAfter = false)
    }
}
