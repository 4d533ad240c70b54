/*
 * On failure, the exception is ignored apart from the log line, and AudioVolumeState.running is
 * reset to false.
 */
package ui.listeners

import app.cyvevik.AudioVolumeState
import com.google.android.material.textfield.TextInputLayout
import tasks.OnFailureListener2

class AudioVolumeCrawlerCallback : TextInputLayout.e_2, OnFailureListener2 {
	override fun onFailure(exception: Exception) {
		com.naver.ads.NasLogger.a_3.f("m", "Failed to register AudioVolumeEventCrawler.")
		AudioVolumeState.running.set(false)
	}
}
