/*
 * Posted by CaptureUpdateRunnable with a 500 ms delay, it shows the preview again. It does so only
 * if the fragment still has an activity, is added, and that activity reports itself alive.
 */
package app.ui.capture

import com.tellania.app.ui.capture.FrgCapture
import app.ui.base.BaseWebActivity

class PreviewShowRunnable(private val capture: FrgCapture): Runnable {
    override fun run() {
        val activity = capture.activity

        if(activity != null){
            if(!capture.isAdded){
                return
            }

            if(!(activity as BaseWebActivity).isActivityAlive())
                return

            try{
                capture.getViewModel().previewVisible.value = true // 미리보기 화면 출력
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
