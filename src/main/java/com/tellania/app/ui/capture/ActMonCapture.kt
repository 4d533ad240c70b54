/*
 * Hosts the camera capture screen on top of BaseWebActivity with no web container, locking it to
 * portrait and copying capture options from the launching intent into public fields. The companion
 * builds timestamped .mp4 paths under the cache directory and formats second counts as seconds or
 * whole minutes. onDestroy resets the shared camera facing on FrgCapture to front.
 */
package com.tellania.app.ui.capture

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseWebActivity
import app.ui.callback.WebViewToolbarViewModel
import app.ui.camera.CaptureViewModel
import com.otaliastudios.cameraview.controls.Facing as CameraFacing
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class ActMonCapture : BaseWebActivity() {

    private val viewModel: CaptureViewModel by viewModel()

    /**
     * These defaults hold until initViewModel reads the intent extras.
     */
    var captureType: String = "jpg"
    var        extraValue: Int = defaultValue
    var        maxLength: Int = 300
    var        minLength: Int = 10
    var      captureParam: String = ""

    override fun getWebContainer(): FrameLayout? {
        return null
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initViewModel(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // getIntExtra already falls back to its default, so each elvis only covers a null intent.
        captureType = intent?.getStringExtra("type") ?: "jpg"
        extraValue = intent?.getIntExtra("value", defaultValue) ?: defaultValue
        maxLength = intent?.getIntExtra("value2", 300) ?: 300
        minLength = intent?.getIntExtra("value3", 10) ?: 10
        captureParam = intent?.getStringExtra("param") ?: ""

        // A zero or negative "value2" becomes 300; minLength gets no such check.
        if(maxLength <= 0) maxLength = 300
    }

    override fun getViewModel(): WebViewToolbarViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.activity_mon_capture
    override fun onViewReady(view: View) {}

    override fun onPageAction(sendObject: String, lastAction: Boolean) {}

    override fun onDestroy() {
        // Reset before super so a later capture screen starts from the front camera.
        FrgCapture.cameraFacing = CameraFacing.FRONT
        super.onDestroy()
    }

    companion object CaptureUtils {
        const val defaultValue = 0

        fun createCaptureFile(context: Context): File {
            // Names differ only by millisecond, so two calls within the same millisecond return
            // the same path.
            val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(System.currentTimeMillis()) + ".mp4"
            val captureDir = context.cacheDir
            // Only directories are created; the returned File itself is not created.
            if (!captureDir.exists()) captureDir.mkdirs()
            val dir = File(captureDir, "capture_data")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return File(dir, name)
        }

        fun formatDuration(context: Context, sec: Int) : String {
            // Example: 120 gives the minute string with "2"; 90 and 0 give the second string with
            // "90" and "0".
            return if(sec == 0 || sec % 60 != 0) context.getString(R.string.str_sec, sec.toString())
            else context.getString(R.string.str_min, (sec / 60).toString())
        }
    }
}
