package app.ui.capture

import com.tellania.app.ui.capture.FrgCapture
import java.util.TimerTask

class CaptureTimerTask(private val capture: FrgCapture):TimerTask () {
    override fun run() {
        if(capture.timerRunning && !capture.requireActivity().isFinishing){
            // The incremented page is only handed to the UI thread, which stores it
            val currentPage = (capture.getViewModel().currentPage.value?:0) + 1

            val maxPage = capture.getViewModel().maxPage.value?:0
            capture.requireActivity().runOnUiThread(CaptureUpdateRunnable(maxPage, currentPage, capture))
        }else{
            // Stops the timer once capture has stopped running or the activity is finishing, so no
            // further ticks post updates.
            capture.captureTimer?.cancel()
        }
    }
}
