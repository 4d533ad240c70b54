/*
 * Runs on the UI thread after a timer tick. It picks message state 2 while pages remain and state
 * 3 otherwise, then stores the page, hides the preview and posts PreviewShowRunnable to show it
 * 500 ms later.
 */
package app.ui.capture

import com.tellania.app.ui.capture.FrgCapture
import app.ui.binding.CameraBinding

class CaptureUpdateRunnable(private val maxPage:Int, private val currentPage:Int, private val capture: FrgCapture): Runnable {

    override fun run() {
        //알림 메시지 출력
        if(maxPage > 0 && currentPage < maxPage){
            if(capture.getViewModel().messageState.value ?: 0 != 2){
                capture.getViewModel().changeMessageState(2)
            }
        }
        else{
            // Reached when maxPage is 0 or the page has reached it. For example, maxPage 4 with
            // currentPage 4 gives state 3.
            if(capture.getViewModel().messageState.value ?: 0 != 3){
                capture.getViewModel().changeMessageState(3)
            }
        }

        capture.getViewModel().currentPage.value = currentPage
        capture.getViewModel().previewVisible.value = false
        (capture.getBinding() as CameraBinding).cameraView.postDelayed(PreviewShowRunnable(capture), 500)
    }
}
