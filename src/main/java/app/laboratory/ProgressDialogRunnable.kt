/*
 * Builds and shows a non-cancelable download-progress dialog on LaboratoryActivity, to be run as a
 * Runnable. It first dismisses any dialog the activity holds, then stores the new one in
 * activity.dialog so other code can dismiss it later. Any exception is logged and swallowed.
 */
package app.laboratory

import androidx.appcompat.app.AlertDialog
import app.util.Logger2 as LogUtils
import com.tellania.app.R
import com.tellania.app.ui.laboratory.LaboratoryActivity

class ProgressDialogRunnable(private val activity: LaboratoryActivity) : Runnable {
    override fun run() {
        LogUtils.printDebug("onOperationStart called")
        try {
            // 기존 다이얼로그가 있다면 닫기
            activity.dismissDialog()

            // 커스텀 레이아웃을 사용하는 AlertDialog 생성
            val builder = AlertDialog.Builder(activity)
            val dialogView = activity.layoutInflater.inflate(R.layout.dialog_download_progress, null)

            builder.setView(dialogView)
            // Back presses and outside taps do not close the dialog; only a dismiss call does.
            builder.setCancelable(false)

            // Stored before the window setup and show, so dismissDialog can still reach it if a
            // later step throws.
            activity.dialog = builder.create()

            // 다이얼로그 배경 및 너비 조정
            activity.dialog?.window?.let { dialogWindow ->
                dialogWindow.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
                val params = dialogWindow.attributes
                // The dialog takes 90% of the screen width; for example, 1080 px gives 972.
                params.width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                dialogWindow.attributes = params
            }

            activity.dialog?.show()
            LogUtils.printDebug("Progress dialog shown")
        } catch (e: Exception) {
            LogUtils.printError("Error showing progress dialog: ${e.message}")
            e.printStackTrace()
        }
    }
}
